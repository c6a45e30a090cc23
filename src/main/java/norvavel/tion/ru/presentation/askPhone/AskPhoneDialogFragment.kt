/*
 * Shows a dialog that asks for a phone number and passes the answer to the parent fragment manager
 * as a fragment result. newInstance stores a Type in the arguments. onViewCreated reads that Type,
 * sets up the input and the buttons, and then picks the title and message texts for it. When the
 * app language is Russian, the field gets a masked +7 format and Accept stays disabled until the
 * mask is filled; other languages get a free field of at most 20 characters. Accept sends the
 * typed text under "phone" and Skip sends an empty bundle; both use the same request key and then
 * dismiss the dialog.
 */
package norvavel.tion.ru.presentation.askPhone

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import norvavel.tion.ru.R
import norvavel.tion.ru.databinding.DialogFragmentAskPhoneBinding
import norvavel.tion.ru.utils.DialogUtils
import norvavel.tion.ru.utils.KeyboardUtils
import norvavel.tion.ru.utils.LocaleUtils
import com.redmadrobot.inputmask.MaskedTextChangedListener

class AskPhoneDialogFragment : DialogFragment() {

    private var _binding: DialogFragmentAskPhoneBinding? = null
    /**
     * Uses !!, so binding may only be read after onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Set by readTypeArgument, so that call must come before applyTypeTexts in onViewCreated.
     */
    private lateinit var type : Type

    enum class Type{
        NEGATIVE_FEEDBACK, DEFAULT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFragmentAskPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        DialogUtils.removeDefaultPadding(dialog, activity, 32)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        readTypeArgument()
        setupPhoneInput()
        initListeners()
        applyTypeTexts(type)
    }

    private fun applyTypeTexts(type: Type){
        when(type){
            Type.DEFAULT -> {
                binding.textTitle.setText(R.string.dialog_phone_ask_title)
                binding.textMessage.setText(R.string.dialog_phone_ask_message)
            }

            Type.NEGATIVE_FEEDBACK -> {
                binding.textTitle.setText(R.string.feedback_dialog_title)
                binding.textMessage.setText(R.string.dialog_phone_ask_message_negative_feedback)
            }
        }
    }

    private fun readTypeArgument(){
        // Reads the value that newInstance stored under "type".
        type = arguments?.getSerializable("type") as Type
    }

    // Russian locale gets a phone mask; other locales get only a hint
    private fun getPhoneMaskAndHint(): Pair<String, String> {
        when (LocaleUtils.getCurrentLangOfApp(context)) {
            LocaleUtils.Language.RU -> return Pair(
                "+7 ([000]) [000]-[0000]",
                "+7 ( ___ ) ___-____"
            )
            else -> {}
        }

        // An empty mask tells setupPhoneInput to skip the mask listener and use a plain,
        // length-limited field instead.
        return Pair(
            "",
            getString(R.string.dialog_phone_ask_hint)
        )
    }

    private fun setupPhoneInput() {

        val (mask, hint) = getPhoneMaskAndHint()
        binding.editPhone.hint = hint

        // The listener formats input to the mask and reports maskFilled; Accept is enabled only
        // when all ten digit slots are filled, for example "+7 (912) 345-6789".
        if (mask.isNotEmpty()) {
            MaskedTextChangedListener.installOn(
                binding.editPhone,
                "+7 ([000]) [000]-[0000]",
                object : MaskedTextChangedListener.ValueListener {
                    override fun onTextChanged(
                        maskFilled: Boolean,
                        extractedValue: String,
                        formattedValue: String
                    ) {
                        binding.btnAccept.isEnabled = maskFilled
                    }
                })
        } else {
            // Without a mask there is no completeness check, so Accept is enabled at once, even
            // for an empty field, and input is capped at 20 characters.
            binding.btnAccept.isEnabled = true
            binding.editPhone.filters = arrayOf(InputFilter.LengthFilter(20))
        }

        // The keyboard request is posted on the field and runs 300 ms later.
        binding.editPhone.postDelayed(Runnable {
            KeyboardUtils.showSoftKeyboard(binding.editPhone)
        }, 300)
    }

    private fun initListeners(){
        binding.btnAccept.setOnClickListener {
            // The text is sent as it appears in the field, including mask characters such as "+7
            // (" when the mask is active.
            val result = binding.editPhone.text.toString()
            val resultBundle = Bundle(1).apply { putString("phone", result) }
            parentFragmentManager.setFragmentResult(".key_ASK_PHONE_DIALOG_REQUEST_KEY", resultBundle)
            dismiss()
        }
        binding.btnSkip.setOnClickListener {
            // The bundle has no "phone" entry, so a listener on this request key can tell Skip
            // from Accept by that key being absent.
            val resultBundle = Bundle(1)
            parentFragmentManager.setFragmentResult(".key_ASK_PHONE_DIALOG_REQUEST_KEY", resultBundle)
            dismiss()
        }
    }

    companion object {

        const val TAG = "AskPhoneDialogFragment"

        @JvmStatic
        fun newInstance(type: Type): AskPhoneDialogFragment {
            val args = Bundle()
            // Kotlin enums are Serializable, which lets Type go into the arguments bundle.
            args.putSerializable("type", type)
            val fragment = AskPhoneDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

}

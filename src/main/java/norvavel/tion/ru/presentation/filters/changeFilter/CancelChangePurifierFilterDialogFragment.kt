/*
 * Shows a confirmation dialog whose OK button notifies the hosting activity and then closes, while
 * Cancel only closes it. The activity is captured as the listener in onAttach and released in
 * onDetach. ButterKnife wires both buttons to their handlers in onViewCreated.
 */
package norvavel.tion.ru.presentation.filters.changeFilter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import norvavel.tion.ru.R
import butterknife.ButterKnife
import butterknife.OnClick

class CancelChangePurifierFilterDialogFragment : DialogFragment() {
    private var listener: CancelChangeFilterDialogFragmentListener? = null

    private fun confirmAndDismiss() {
        // Runs before dismiss, so the activity is told about the confirmation while the dialog is
        // still attached.
        listener?.onOkButtonClicked()
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host activity that does not implement the interface leaves listener null, so OK then
        // only dismisses.
        if (activity is CancelChangeFilterDialogFragmentListener) {
            listener = activity as CancelChangeFilterDialogFragmentListener
        }
    }

    @OnClick(R.id.cancelBtn)
    fun onCancelClick() = dismiss()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_cancel_change_purifier_filter_dialog, container, false)

    override fun onDetach() {
        super.onDetach()

        // Cleared so that no later OK click reaches an activity the fragment is no longer attached
        // to.
        listener = null
    }

    @OnClick(R.id.okBtn)
    fun onOkClick() = confirmAndDismiss()

    override fun onStart() {
        super.onStart()

        // The dialog window is sized here to full screen width and to the height of its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ButterKnife.bind(this, view)
    }

    interface CancelChangeFilterDialogFragmentListener {
        fun onOkButtonClicked()
    }

    companion object {
        /**
         * Creates a fresh instance each call and tags it with the class's simple name.
         */
        fun show(fragmentManager: FragmentManager) = CancelChangePurifierFilterDialogFragment()
            .show(fragmentManager, CancelChangePurifierFilterDialogFragment::class.java.simpleName)
    }
}

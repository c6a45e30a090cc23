/*
 * Screen for editing one timer. Its code reads a timer entity and a device type from the arguments
 * and binds them into a Toothpick scope that supplies a TimerPresenter. It forwards every user
 * action to that presenter: fan speed, air intake, heater, switches, start and end times, save and
 * delete. The presenter calls back through the ITimerView methods to fill text, toggle switches
 * and animate which fan or air-intake button is selected. presenterProvider is filled only by
 * inject, so the presenter cannot be created before inject has run. View lists and the binding
 * live only between onViewCreated and onDestroyView. Time pickers run as child fragments, and
 * their results return through fragment result listeners.
 */
package norvavel.tion.ru.presentation.timer

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import norvavel.tion.ru.R
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device
import norvavel.tion.ru.data.constants.device.DeviceType
import norvavel.tion.ru.data.source.db.entity.TimerEntity
import norvavel.tion.ru.databinding.FragmentTimerBinding
import norvavel.tion.ru.presentation.common.ui.BackButtonListener
import norvavel.tion.ru.presentation.common.ui.BaseFragment
import norvavel.tion.ru.presentation.common.ui.IGeneralView
import norvavel.tion.ru.presentation.common.ui.RouterProvider
import norvavel.tion.ru.presentation.faq.breezer.FaqDialogFragment
import norvavel.tion.ru.presentation.faq.breezer.IFaqDialogView
import norvavel.tion.ru.utils.SnackbarBuilder
import norvavel.tion.ru.utils.Utils
import norvavel.tion.ru.utils.UtilsAnimator

import butterknife.Action
import butterknife.ViewCollections

import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject
import javax.inject.Provider

import moxy.ktx.MoxyKtxDelegate

import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

class TimerFragment : BaseFragment(), ITimerView, BackButtonListener {

    companion object {
        /**
         * Bundle keys shared by newInstance and readArguments; both values must be present for
         * readArguments' casts to succeed.
         */
        private const val TIMER_ARG = "arg_timer"
        private const val DEVICE_TYPE_ARG = "arg_device_type"

        /**
         * Each instance must be created here so the timer and the device type reach readArguments
         * as serialized arguments.
         */
        @JvmStatic
        fun newInstance(timerArg: TimerEntity, deviceType: DeviceType) =
            TimerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(TIMER_ARG, timerArg)
                    putSerializable(DEVICE_TYPE_ARG, deviceType)
                }
            }
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentTimerBinding? = null
    /**
     * Throws NullPointerException when used outside the view lifecycle, for example from a late
     * presenter callback after onDestroyView.
     */
    private val bindings get() = binding!!

    /**
     * Assigned only in readArguments when arguments exist. The FAQ click listener reads it, so
     * without arguments a FAQ click throws UninitializedPropertyAccessException.
     */
    private lateinit var deviceType: DeviceType
    /**
     * Empty default that stays in place, and is bound into the scope, if the fragment has no
     * arguments.
     */
    private var timerEntity: TimerEntity = TimerEntity()
    /**
     * Kept so onStop can dismiss a fixed snackbar that would otherwise outlive the screen.
     */
    private var snackbar: Snackbar? = null

    /**
     * Filled by initViewLists and cleared in onDestroyView, so a recreated view never leaves stale
     * or duplicated views in these lists.
     */
    private val speedFanButtons = ArrayList<Button>()
    private val airIntakeTitles = ArrayList<TextView>()
    private val airIntakeButtons = ArrayList<ImageButton>()

    /**
     * Both menu items stay null until onCreateOptionsMenu runs, so the visibility setters use safe
     * calls and do nothing before then.
     */
    private var deleteMenuItem: MenuItem? = null
    private var saveMenuItem: MenuItem? = null

    /**
     * Set by Toothpick.inject in inject(); the presenter factory below depends on it.
     */
    @Inject
    lateinit var presenterProvider: Provider<TimerPresenter>
    /**
     * The tag string identifies this presenter inside the Moxy delegate; the lambda runs only when
     * a presenter has to be created, pulling the scope singleton from the provider.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        "${TimerPresenter::class.java.name}.presenter"
    ) {
        presenterProvider.get()
    }
    private val presenter: TimerPresenter by presenterDelegate

    /**
     * Maps the zero-based button ids to one-based speeds: speed_fan_button_3 sends 4. Clicks from
     * any other view are ignored.
     */
    private val fanSpeedClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.speed_fan_button_0 -> presenter.speedFanChanged(1)
            R.id.speed_fan_button_1 -> presenter.speedFanChanged(2)
            R.id.speed_fan_button_2 -> presenter.speedFanChanged(3)
            R.id.speed_fan_button_3 -> presenter.speedFanChanged(4)
            R.id.speed_fan_button_4 -> presenter.speedFanChanged(5)
            R.id.speed_fan_button_5 -> presenter.speedFanChanged(6)
        }
    }

    /**
     * Mixed sends MIXED, room sends CLOSED and street sends OPEN; any other id does nothing.
     */
    private val airIntakeClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.timer_air_intake_mixed_button -> presenter.airIntakeChanged(Device.AirIntake.MIXED)
            R.id.timer_air_intake_room_button -> presenter.airIntakeChanged(Device.AirIntake.CLOSED)
            R.id.timer_air_intake_street_button -> presenter.airIntakeChanged(Device.AirIntake.OPEN)
        }
    }

    /**
     * false asks the presenter to lower the temperature and true to raise it.
     */
    private val heaterTemperatureClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.heater_temperature_minus -> presenter.temperatureChanged(false)
            R.id.heater_temperature_plus -> presenter.temperatureChanged(true)
        }
    }

    /**
     * Opens the FAQ section that matches the clicked icon, using the device type read from the
     * arguments.
     */
    private val faqClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.img_faq_fan_speed -> openFaqDialog(IFaqDialogView.Type.FAN_SPEED, deviceType)
            R.id.img_faq_air_intake -> openFaqDialog(IFaqDialogView.Type.AIR_INTAKE, deviceType)
            R.id.img_faq_heater -> openFaqDialog(IFaqDialogView.Type.HEATER, deviceType)
        }
    }

    /**
     * Detached and reattached by heaterSwitchChanged, so only user toggles reach the presenter.
     */
    private val heaterSwitchListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        presenter.switchHeaterChanged(isChecked)
    }

    /**
     * Detached and reattached by offSwitchChanged for the same reason.
     */
    private val offSwitchListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        presenter.switchOffChanged(isChecked)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTimerBinding.inflate(inflater, container, false)
        // Without this flag onCreateOptionsMenu is not called, and the save and delete items never
        // exist.
        setHasOptionsMenu(true)
        return bindings.root
    }

    /**
     * The lists are cleared before the binding is dropped, so no destroyed view stays referenced.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        speedFanButtons.clear()
        airIntakeTitles.clear()
        airIntakeButtons.clear()
        binding = null
    }

    /**
     * initViewLists must run before initListeners, because initListeners iterates the lists; with
     * empty lists the fan and air-intake buttons would get no click listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewLists()
        initListeners()
        registerFragmentResultListeners()
        setupRouter()
        setupToolbar()
    }

    /**
     * With no arguments nothing is set. A missing or mismatched value makes the cast throw.
     */
    private fun readArguments() {
        arguments?.let {
            timerEntity = it.getSerializable(TIMER_ARG) as TimerEntity
            deviceType = it.getSerializable(DEVICE_TYPE_ARG) as DeviceType
        }
    }

    /**
     * Builds, but does not start, an animator that drives setTextColor between two color resources
     * resolved to ARGB ints; the caller adds it to the set played in animateButtonScale.
     */
    private fun createTextColorAnimator(fanSpeedButton: Button, colorFrom: Int, colorTo: Int): ObjectAnimator {
        return ObjectAnimator.ofObject(
            fanSpeedButton,
            "textColor",
            ArgbEvaluator(),
            ContextCompat.getColor(requireContext(), colorFrom),
            ContextCompat.getColor(requireContext(), colorTo)
        )
    }

    /**
     * Picks the white icon when the button is selected and the gray one otherwise; for an id
     * outside the three air-intake buttons it returns null.
     */
    private fun createAirIntakeIcon(view: ImageButton, isSelected: Boolean): VectorDrawableCompat? {
        return when (view.id) {
            R.id.timer_air_intake_mixed_button -> {
                VectorDrawableCompat.create(
                    resources,
                    if (isSelected) R.drawable.ic_airintake_mixed_white else R.drawable.ic_airintake_mixed_gray,
                    null
                )
            }
            R.id.timer_air_intake_room_button -> {
                VectorDrawableCompat.create(
                    resources,
                    if (isSelected) R.drawable.ic_airintake_room_white else R.drawable.ic_airintake_room_gray,
                    null
                )
            }
            R.id.timer_air_intake_street_button -> {
                VectorDrawableCompat.create(
                    resources,
                    if (isSelected) R.drawable.ic_airintake_street_white else R.drawable.ic_airintake_street_gray,
                    null
                )
            }
            else -> null
        }
    }

    /**
     * Both listeners are tied to this fragment's lifecycle and expect the bundle to hold an
     * hour-minute Pair under the same key as the request; any other type fails the cast.
     */
    private fun registerFragmentResultListeners() {
        // Устанавливаем слушатель для фрагмента выбора времени начала
        childFragmentManager.setFragmentResultListener("timer_time_start", this) { _, bundle ->
            // читаем времяя, заданное как час-минута
            presenter.setTimerStartTime(bundle["timer_time_start"] as Pair<Int, Int>)
        }

        // Устанавливаем слушатель для фрагмента выбора времени конца
        childFragmentManager.setFragmentResultListener("timer_time_end", this) { _, bundle ->
            // читаем времяя, заданное как час-минута
            presenter.setTimerEndTime(bundle["timer_time_end"] as Pair<Int, Int>)
        }
    }

    /**
     * The parent fragment must implement RouterProvider or the cast throws; with no parent the
     * presenter gets no router.
     */
    private fun setupRouter() {
        parentFragment?.let {
            val router = (it as RouterProvider).router
            presenter.router = router
        }
    }

    /**
     * The toolbar's back arrow goes through presenter.onBackPressed, the same path as the system
     * back button.
     */
    private fun setupToolbar() {

        if (activity != null && activity is AppCompatActivity) {
            settingActionBar(
                getString(R.string.timer_title_toolbar),
                bindings.appbar.toolbar,
                View.OnClickListener { presenter.onBackPressed() }
            )
        }
    }

    /**
     * Time-text clicks only notify the presenter, which may then call showTimePickerDialog.
     */
    private fun initListeners() {
        bindings.switchOff.setOnCheckedChangeListener(offSwitchListener)
        bindings.switchOffHeater.setOnCheckedChangeListener(heaterSwitchListener)
        speedFanButtons.forEach { it.setOnClickListener(fanSpeedClickListener) }
        airIntakeButtons.forEach { it.setOnClickListener(airIntakeClickListener) }
        bindings.heaterTemperaturePlus.setOnClickListener(heaterTemperatureClickListener)
        bindings.heaterTemperatureMinus.setOnClickListener(heaterTemperatureClickListener)
        bindings.imgFaqFanSpeed.setOnClickListener(faqClickListener)
        bindings.imgFaqAirIntake.setOnClickListener(faqClickListener)
        bindings.imgFaqHeater.setOnClickListener(faqClickListener)
        bindings.textTimeStart.setOnClickListener { presenter.startTimeOfTimerClicked() }
        bindings.textTimeEnd.setOnClickListener { presenter.endTimeOfTimerClicked() }
    }

    /**
     * Titles and buttons are added in the same street, room, mixed order.
     */
    private fun initViewLists() {
        // @formatter:off
        speedFanButtons.add(bindings.speedFanButton0)
        speedFanButtons.add(bindings.speedFanButton1)
        speedFanButtons.add(bindings.speedFanButton2)
        speedFanButtons.add(bindings.speedFanButton3)
        speedFanButtons.add(bindings.speedFanButton4)
        speedFanButtons.add(bindings.speedFanButton5)
        // @formatter:on
        airIntakeTitles.add(bindings.timerAirIntakeStreetTitle)
        airIntakeTitles.add(bindings.timerAirIntakeRoomTitle)
        airIntakeTitles.add(bindings.timerAirIntakeMixedTitle)
        airIntakeButtons.add(bindings.timerAirIntakeStreetButton)
        airIntakeButtons.add(bindings.timerAirIntakeRoomButton)
        airIntakeButtons.add(bindings.timerAirIntakeMixedButton)
        // Makes the progress overlay fully opaque; showProgress and hideProgress control only its
        // visibility.
        bindings.includeProgress.layProgress.alpha = 1f
    }

    /**
     * Leaves the current icon in place when no drawable is returned.
     */
    private fun updateAirIntakeIcon(view: ImageButton, isSelected: Boolean) {
        val drawable = createAirIntakeIcon(view, isSelected)
        drawable?.let {
            view.setImageDrawable(drawable)
        }
    }

    /**
     * A selected title turns bold, fades from gray caption to accent over 300 ms and grows from 1
     * to 1.2 around its centre; deselection runs the reverse.
     */
    private fun animateTitleSelection(view: TextView, isSelected: Boolean) {
        view.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        val colorAccent = ContextCompat.getColor(requireContext(), R.color.colorAccent)
        val grayCaption = ContextCompat.getColor(requireContext(), R.color.gray_caption)

        val colorAnimation: ValueAnimator = ObjectAnimator.ofObject(
            view,
            "textColor",
            ArgbEvaluator(),
            (if (isSelected) grayCaption else colorAccent),
            (if (isSelected) colorAccent else grayCaption)
        )
        colorAnimation.interpolator = LinearInterpolator()
        colorAnimation.duration = 300
        colorAnimation.start()

        // This is a view animation, so it changes only how the view is drawn, and fillAfter keeps
        // the end scale after the 300 ms.
        val scaleAnimation: Animation = ScaleAnimation(
            if (isSelected) 1f else 1.2f,
            if (isSelected) 1.2f else 1f,  // End scale factors
            if (isSelected) 1f else 1.2f,
            if (isSelected) 1.2f else 1f,
            Animation.RELATIVE_TO_SELF,
            .5f,  // Pivot point X
            Animation.RELATIVE_TO_SELF,
            .5f // Pivot point Y
        ).apply {
            duration = 300
            fillAfter = true
        }
        view.startAnimation(scaleAnimation)
    }

    /**
     * Animates the view's scale to the given target from its current value and changes its
     * background color. It plays these together with any animators the caller already put in
     * animatorList, such as a text-color change.
     */
    private fun animateButtonScale(
        view: View,
        animatorList: MutableList<Animator?>,
        scale: Float,
        isSelected: Boolean
    ) {
        val animatorSet = AnimatorSet()

        // @formatter:off
        val btnBackgroundScaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", scale)
        animatorList.add(btnBackgroundScaleXAnimator)
        val btnBackgroundScaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", scale)
        animatorList.add(btnBackgroundScaleYAnimator)
        // @formatter:on

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the background must be a RippleDrawable that holds a layer
            // with id gray_oval_drawable, or the cast throws. mutate() keeps the color change from
            // reaching other views that share the drawable.
            val rippleDrawable = view.background.mutate() as RippleDrawable
            val gradientDrawable = rippleDrawable
                .findDrawableByLayerId(R.id.gray_oval_drawable)
                .mutate() as GradientDrawable

            val animator = UtilsAnimator.getDrawableBckgrndColorChangeAnimator(
                gradientDrawable,
                view.context,
                isSelected,
                R.color.colorAccent,
                R.color.gray
            )
            animatorList.add(animator)
        } else {
            // Older versions swap the background at once, with no color animation.
            view.setBackgroundResource(if (isSelected) R.drawable.round_button_blue_background else R.drawable.round_button_grey_background)
        }

        // The set's 300 ms duration also applies to each child animator, so scale and color
        // changes finish together.
        animatorSet.playTogether(animatorList)
        animatorSet.interpolator = FastOutSlowInInterpolator()
        animatorSet.duration = 300
        animatorSet.start()
    }

    /**
     * Closing the scope opened in inject drops the scope-singleton TimerPresenter binding.
     */
    override fun closeScope() {
        Toothpick.closeScope("TIMER_SCOPE")
    }

    override fun fillBreezerName(name: String) {
        bindings.textBreezerName.text = name
    }

    override fun fillEndTime(value: String) {
        bindings.textTimeEnd.text = value
    }

    override fun fillStartTime(value: String) {
        bindings.textTimeStart.text = value
    }

    override fun fillTimerName(name: String) {
        bindings.editTimerName.setText(name)
    }

    /**
     * The listener is removed while isChecked is set; otherwise the programmatic change would call
     * presenter.switchHeaterChanged again. The heater controls follow the same value.
     */
    override fun heaterSwitchChanged(checked: Boolean) {
        bindings.switchOffHeater.setOnCheckedChangeListener(null)
        bindings.switchOffHeater.isChecked = checked
        setEnableHeaterBlock(checked)
        bindings.switchOffHeater.setOnCheckedChangeListener(heaterSwitchListener)
    }

    override fun hideProgress() {
        bindings.includeProgress.layProgress.visibility = View.GONE
    }

    /**
     * readArguments runs first so the scope binds the passed timer, not the empty default.
     */
    override fun inject(savedInstanceState: Bundle?) {
        readArguments()
        // Opens the chain of scopes, each a child of the one before, with TIMER_SCOPE innermost.
        val scope: Scope = Toothpick.openScopes(
            "APP_SCOPE",
            "BOTTOM_NAV_MAIN_SCOPE",
            "TAB_CONTAINER_SCOPE",
            "CONTROL_DEVICE_SCOPE",
            "TIMER_SCOPE"
        )
        scope.installModules(object : Module() {
            init {
                bind(TimerEntity::class.java).toInstance(timerEntity)
                // Scope singleton, so every presenterProvider.get() returns the same presenter
                // until closeScope runs.
                bind(TimerPresenter::class.java).singletonInScope()
                bind(Context::class.java).toInstance(context)
            }
        })
        Toothpick.inject(this, scope)
    }

    /**
     * Same detach, set and reattach pattern as heaterSwitchChanged, so presenter updates don't
     * trigger switchOffChanged.
     */
    override fun offSwitchChanged(checked: Boolean) {
        bindings.switchOff.setOnCheckedChangeListener(null)
        bindings.switchOff.isChecked = checked
        bindings.switchOff.setOnCheckedChangeListener(offSwitchListener)
    }

    /**
     * Always reports back as consumed; the presenter decides where to navigate.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.timer_menu, menu)
        // Menu items are cached before presenter.settingMenu so the presenter's visibility calls
        // can reach them.
        deleteMenuItem = menu.findItem(R.id.menu_delete)
        saveMenuItem = menu.findItem(R.id.menu_done)
        presenter.settingMenu()
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Hides the keyboard first. For Done, the timer name is read from the edit field at that
     * moment. Returns true for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        Utils.hideKeyboard(bindings.root)

        when (item.itemId) {
            R.id.menu_delete -> presenter.deleteTimerClicked()
            R.id.menu_done -> presenter.saveTimerClicked(bindings.editTimerName.text.toString())
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the presenter re-initialises each time the screen returns to the
        // foreground.
        presenter.init()
    }

    override fun onStop() {
        snackbar?.dismiss()
        super.onStop()
    }

    /**
     * Shows the dialog through the fragment manager that hosts this fragment; does nothing if
     * there is none.
     */
    override fun openFaqDialog(type: IFaqDialogView.Type, deviceType: DeviceType) {
        val fragment: DialogFragment = FaqDialogFragment.newInstance(type, deviceType)
        if (fragmentManager != null) {
            val transaction = requireFragmentManager().beginTransaction()
            fragment.show(transaction, FaqDialogFragment.TAG)
        }
    }

    /**
     * When disabled, the temperature gives way to its hint and both plus and minus show disabled
     * icons.
     */
    override fun setEnableHeaterBlock(isEnable: Boolean) {
        bindings.apply {
            heaterTemperaturePlus.isEnabled = isEnable
            heaterTemperatureMinus.isEnabled = isEnable
            heaterTemperatureText.visibility = if (isEnable) View.VISIBLE else View.INVISIBLE
            heaterTemperatureTextHint.visibility = if (isEnable) View.INVISIBLE else View.VISIBLE
            heaterTemperaturePlus.setImageResource(if (isEnable) R.drawable.ic_plus_enabled else R.drawable.ic_plus_disabled)
            heaterTemperatureMinus.setImageResource(if (isEnable) R.drawable.ic_horizontal_line_gray_dark else R.drawable.ic_horizontal_line_gray_hint)
        }
    }

    /**
     * Only the heater switch's enabled state changes; the heater block is untouched.
     */
    override fun setEnableHeaterSwitcher(isEnable: Boolean) {
        bindings.switchOffHeater.isEnabled = isEnable
    }

    override fun setEnableSwitchHeater(isEnable: Boolean) {
        bindings.switchOffHeater.isEnabled = isEnable
    }

    override fun setHeaterTemperature(temperature: Int) {
        bindings.heaterTemperatureText.text = temperature.toString()
    }

    /**
     * Inflates a fresh progress view on each call. While visible it replaces the Done item's icon;
     * passing null restores the icon.
     */
    override fun setSavingProgressVisible(visible: Boolean) {
        val itemView: View = layoutInflater.inflate(R.layout.progress_bar_menu_item, null, false)
        saveMenuItem?.setActionView(if (visible) itemView else null)
    }

    /**
     * Views already in the wanted state are skipped, so nothing re-animates. Example: room
     * selected, then street requested: room gets its gray icon and scales back to 1, street gets
     * the white icon and scales to 1.3, and mixed is left alone. Titles are matched separately by
     * idTitle.
     */
    override fun setSelectedButtonAirIntake(idButton: Int, idTitle: Int) {
        ViewCollections.run(airIntakeTitles, Action<TextView> { view: TextView, _: Int ->
            if (view.isSelected && view.id != idTitle) {
                view.isSelected = false
                animateTitleSelection(view, false)
            } else if (view.id == idTitle && !view.isSelected) {
                view.isSelected = true
                animateTitleSelection(view, true)
            }
        })
        ViewCollections.run(airIntakeButtons, Action<ImageButton> { view: ImageButton, _: Int ->
            val animatorList: MutableList<Animator?> = ArrayList()
            if (view.isSelected && view.id != idButton) {
                view.isSelected = false
                updateAirIntakeIcon(view, false)
                animateButtonScale(view, animatorList, 1f, false)
            } else if (view.id == idButton && !view.isSelected) {
                view.isSelected = true
                updateAirIntakeIcon(view, true)
                animateButtonScale(view, animatorList, 1.3f, true)
            }
        })
    }

    /**
     * Same rule as the air-intake buttons: the selected fan button scales to 1.2 with its text
     * going from dark gray to white, and the one losing selection reverses both.
     */
    override fun setSelectedButtonFan(selectedId: Int) {
        ViewCollections.run(speedFanButtons, Action<Button> { view: Button, _: Int ->
            val animatorList: MutableList<Animator?> = ArrayList()
            if (view.isSelected && view.id != selectedId) {
                view.isSelected = false
                animatorList.add(createTextColorAnimator(view, R.color.white, R.color.gray_dark))
                animateButtonScale(view, animatorList, 1f, false)
            }
            else if (view.id == selectedId && !view.isSelected) {
                view.isSelected = true
                animatorList.add(createTextColorAnimator(view, R.color.gray_dark, R.color.white))
                animateButtonScale(view, animatorList, 1.2f, true)
            }
        })
    }

    override fun setVisibilityOfBreezerControl(visible: Boolean) {
        bindings.layBreezerControl.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setVisibilityOfDeleteBtn(visible: Boolean) {
        deleteMenuItem?.isVisible = visible
    }

    /**
     * The visibility change is posted so it runs after pending layout work.
     */
    override fun setVisibilityOfMixedModeBtn(visible: Boolean) {
        view?.post {
            bindings.timerAirIntakeMixedTitle.visibility = if (visible) View.VISIBLE else View.GONE
            bindings.timerAirIntakeMixedButton.visibility = if (visible) View.VISIBLE else View.GONE
        }

        // When hiding, the constraint set, cloned from the current layout, sets the room and
        // street chain to spread and marks mixed GONE, so the remaining two buttons spread across
        // the row.
        if (!visible) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(bindings.layBreezerControl)

            // @formatter:off
            constraintSet.setHorizontalChainStyle(R.id.timer_air_intake_room_button, ConstraintSet.CHAIN_SPREAD)
            constraintSet.setHorizontalChainStyle(R.id.timer_air_intake_street_button, ConstraintSet.CHAIN_SPREAD)

            // скрываем из лейаута неактивную кнопу mixed
            constraintSet.setVisibility(R.id.timer_air_intake_mixed_button, View.GONE)
            constraintSet.setVisibility(R.id.timer_air_intake_mixed_title, View.GONE)
            // @formatter:on

            constraintSet.applyTo(bindings.layBreezerControl)
        }
    }

    override fun setVisibilityOfSaveBtn(visible: Boolean) {
        saveMenuItem?.isVisible = visible
    }

    /**
     * The positive button asks the presenter to delete; the neutral one just closes the dialog.
     */
    override fun showDeleteTimerDialog() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.timer_delete_dialog_title)
            setMessage(R.string.timer_delete_dialog_message)
            setPositiveButton(R.string.timer_delete_dialog_positive_btn) { _: DialogInterface, _: Int -> presenter.deleteTimer() }
            setNeutralButton(R.string.timer_delete_dialog_neutral_btn, DismissOnClickListener)
        }.create().show()
    }

    /**
     * Not cancelable, so the user can leave only through OK, which reports to the presenter; no
     * dialog appears without an activity.
     */
    override fun showDisconnectDialog() {
        val alertDialog = activity?.let { act ->
            AlertDialog.Builder(act)
                .setTitle(R.string.breezer_control_disconnect_dialog_title)
                .setMessage(R.string.breezer_control_disconnect_dialog_message)
                .setNegativeButton(
                    android.R.string.ok
                ) { _: DialogInterface?, _: Int ->
                    presenter.closeDisconnectDialogClicked()
                }
                .setCancelable(false)
                .create()
        }
        alertDialog?.show()
    }

    override fun showProgress() {
        bindings.includeProgress.layProgress.visibility = View.VISIBLE
    }

    override fun showTimeIsOverlapDialog() {
        // Stored so onStop can dismiss it.
        snackbar = SnackbarBuilder.showFixedSnackbar(view, getString(R.string.error_timers_overlap))
    }

    /**
     * Not cancelable and shown in childFragmentManager, the same manager on which the time result
     * listeners are registered.
     */
    override fun showTimePickerDialog(type: TimePickerDialog.Type, hours: Int, minutes: Int) {
        val timePicker = TimePickerDialog.newInstance(type, hours, minutes)
        timePicker.isCancelable = false
        timePicker.show(childFragmentManager, "TimePickerDialog")
    }

    override fun showTimerTimeAreSameDialog() {
        snackbar = SnackbarBuilder.showFixedSnackbar(
            view,
            getString(R.string.error_timers_time_are_same)
        )
    }

    /**
     * Not cancelable; the positive button closes the dialog and then takes the same back path as
     * the system back button.
     */
    override fun showTimerWarningDialog() {
        val alertDialog = activity?.let { act ->
            AlertDialog.Builder(act)
                .setTitle(R.string.dialog_timer_from_magic_air_is_used_title)
                .setMessage(R.string.dialog_timer_from_magic_air_is_used_message)
                .setPositiveButton(
                    R.string.dialog_timer_from_magic_air_is_used_pos_btn
                ) { di: DialogInterface?, _: Int ->
                    di?.dismiss()
                    this@TimerFragment.onBackPressed()
                }
                .setCancelable(false)
                .create()
        }
        alertDialog?.show()
    }

    /**
     * Errors go to the parent, which must implement IGeneralView; with no parent the error is
     * dropped.
     */
    override fun showError(error: String?, vararg code: Int) {
        parentFragment?.let {
            (it as IGeneralView).showError(error, *code)
        }
    }

    /**
     * Same delegation for errors given as a resource id.
     */
    override fun showError(error: Int, vararg code: Int) {
        parentFragment?.let {
            (it as IGeneralView).showError(error, *code)
        }
    }

}

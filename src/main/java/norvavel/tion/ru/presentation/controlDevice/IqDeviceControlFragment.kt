/*
 * Shows and controls one purifier device as the Moxy view of IqDeviceControlPresenter. Toothpick
 * builds that presenter in a scope that also binds the CompositeBluetoothDevice taken from the
 * fragment arguments. User input from the switches, tabs, slider, helper views and dialogs goes to
 * the presenter, and the presenter calls the show methods to draw device state back onto the
 * layout. Before a show method sets a switch it takes the listener off and puts it back
 * afterwards, so a value set in code is not reported again as a user change. The helper views must
 * be built in setUpViews before setUpListeners reads them.
 */
package norvavel.tion.ru.presentation.controlDevice

import android.animation.Animator
import android.animation.ObjectAnimator
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import norvavel.tion.ru.R
import norvavel.tion.ru.data.PurifierFaqType
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device
import norvavel.tion.ru.data.constants.device.DeviceType
import norvavel.tion.ru.data.constants.light_and_sound.LightAndSoundMode
import norvavel.tion.ru.data.constants.light_and_sound.LightAndSoundModeValues
import norvavel.tion.ru.data.constants.work_mode.WorkMode
import norvavel.tion.ru.data.constants.work_mode.WorkModeValues
import norvavel.tion.ru.databinding.FragmentControlIqDeviceBinding
import norvavel.tion.ru.presentation.common.ui.BackButtonListener
import norvavel.tion.ru.presentation.common.ui.BaseFragment
import norvavel.tion.ru.presentation.common.ui.IGeneralView
import norvavel.tion.ru.presentation.common.ui.RouterProvider
import norvavel.tion.ru.presentation.faq.purifier.PurifierFaqDialogFragment
import norvavel.tion.ru.presentation.faq.purifier.airquality.AirQualityFaqDialogFragment
import norvavel.tion.ru.presentation.faq.purifier.biosafety.BioSafetyFaqDialogFragment
import norvavel.tion.ru.presentation.filters.changeFilter.ChangeFilterActivity
import norvavel.tion.ru.utils.BluetoothStateObserver
import norvavel.tion.ru.views.AirQualityView
import norvavel.tion.ru.views.device_control.ControlTabs
import norvavel.tion.ru.views.device_control.FanSpeedControlView
import norvavel.tion.ru.views.device_control.FilterResourcesView

import javax.inject.Inject
import javax.inject.Provider

import kotlin.jvm.JvmStatic

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import toothpick.Toothpick
import toothpick.config.Module

/**
 * Each listener interface lets a child view, dialog or the Bluetooth observer call back into this
 * fragment, and most of those callbacks go straight on to the presenter.
 */
class IqDeviceControlFragment : BaseFragment(), IqDeviceControlView,
    BackButtonListener, AirQualityView.AirQualityViewListener,
    FilterResourcesView.FilterResourcesViewListener,
    FanSpeedControlView.FanSpeedControlViewListener, SelectTimerDialog.SelectTimerDialogListener,
    BioSafetyFaqDialogFragment.BioSafetyFaqDialogFragmentListener, BluetoothStateObserver.BluetoothStateListener {

    /**
     * Assigned in onCreateView, so any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentControlIqDeviceBinding
    /**
     * Null until the options menu is built, and stays null if the settings item has no action
     * view; showUpdateRequired then does nothing.
     */
    private var updateNotificationBadge: View? = null
    /**
     * These wrappers and the two tab groups are created in setUpViews; setUpListeners and every
     * show method need them to exist first.
     */
    private lateinit var airQualityView: AirQualityView
    private lateinit var filterResourcesView: FilterResourcesView
    private lateinit var fanSpeedControlView: FanSpeedControlView
    private lateinit var workModeControlTabs: ControlTabs
    private lateinit var lightAndSoundControlTabs: ControlTabs

    /**
     * Moxy fills this through providePresenter rather than a default constructor.
     */
    @InjectPresenter
    lateinit var presenter: IqDeviceControlPresenter

    /**
     * Filled by Toothpick in inject; providePresenter reads from it, so injection has to come
     * before Moxy asks for the presenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<IqDeviceControlPresenter>

    /**
     * Read from the arguments on each access under the same "ble_device" key that newInstance
     * writes; it is null when there are no arguments or null was passed in.
     */
    private val bluetoothDevice: CompositeBluetoothDevice?
        get() = this.arguments?.getParcelable("ble_device")

    companion object {
        // A null device is allowed and is stored as is, so the getter above then returns null.
        @JvmStatic
        fun newInstance(bluetoothDevice: CompositeBluetoothDevice?):
                IqDeviceControlFragment {
            val args = Bundle()
            val fragment = IqDeviceControlFragment()
            args.putParcelable("ble_device", bluetoothDevice)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the observer's listener, and the observer is added to the fragment's
        // lifecycle.
        BluetoothStateObserver(this.requireActivity()).apply {
            this.setListener(this@IqDeviceControlFragment)
            lifecycle.addObserver(this)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The binding wraps the inflated root, so all later view access goes through it rather
        // than through findViewById.
        return inflater.inflate(R.layout.fragment_control_iq_device, container, false).also {
            binding = FragmentControlIqDeviceBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpViews must run before setUpListeners, because the listeners are attached to the
        // wrappers it creates; swapping the two throws on the lateinit fields.
        this.setHasOptionsMenu(true)
        attachRouter()
        setUpToolbar()
        setUpViews()
        setUpListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.toolbar_menu, menu)
        val notificationMenuItem = menu.findItem(R.id.menu_settings)
        // When the settings item has no action view, the badge stays null and no click listener is
        // set here.
        notificationMenuItem.actionView.also {
            updateNotificationBadge = it?.findViewById(R.id.notification_badge)
            it?.setOnClickListener {
                presenter.onSettingsButtonClicked()
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onResume() {
        super.onResume()
        // The adapter is null on hardware without Bluetooth, and then the check is skipped; on
        // each resume with the adapter present but turned off, the presenter is told of a
        // disconnect.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled) {
            presenter.onBluetoothDisconnected()
        }
    }

    override fun inject(savedInstanceState: Bundle?) {
        val bluetoothDevice = this.bluetoothDevice
        // The four names open a chain of nested scopes with CONTROL_DEVICE_SCOPE innermost. The
        // presenter is a singleton in that scope, so the same instance is returned until
        // closeScope closes it. The device bound here is the instance from the arguments and may
        // be null.
        val scope = Toothpick.openScopes(
                "APP_SCOPE",
                "BOTTOM_NAV_MAIN_SCOPE",
                "TAB_CONTAINER_SCOPE",
                "CONTROL_DEVICE_SCOPE"
        ).apply {
            installModules(object : Module() {
                init {
                    bind(IqDeviceControlPresenter::class.java).singletonInScope()
                    bind(CompositeBluetoothDevice::class.java).toInstance(bluetoothDevice)
                }
            })
        }
        Toothpick.inject(this, scope)
    }

    override fun onBackPressed(): Boolean {
        // Whether the back press was consumed is decided entirely by the presenter.
        return presenter.onBackPressed()
    }

    private fun setUpLightAndSoundTabs() {
        // Tabs are added in LightAndSoundMode declaration order. Each enum name must also exist in
        // LightAndSoundModeValues, or valueOf throws IllegalArgumentException. The tab listener
        // maps positions back through tabIndex, so each tabIndex has to equal the position its tab
        // gets here.
        lightAndSoundControlTabs = ControlTabs(binding.lightAndSoundTabs).apply {
            val lightAndSoundModes = LightAndSoundMode.values()
            lightAndSoundModes.forEach { lightAndSoundMode ->
                val modeValues = LightAndSoundModeValues.valueOf(lightAndSoundMode.name)
                addTab(modeValues.tabTitleRes)
            }
        }
    }

    private fun attachRouter() {
        // With no parent fragment the router is never set; a parent that is not a RouterProvider
        // makes the cast throw ClassCastException.
        this.parentFragment?.let {
            val router = (it as RouterProvider?)!!.router
            presenter.setRouter(router)
        }
    }

    private fun setUpToolbar() {
        // Only an AppCompatActivity host gets the toolbar; its navigation click calls
        // presenter.onBackPressed and ignores the boolean it returns.
        if (this.activity != null && (this.activity is AppCompatActivity)) {
            val toolbarTitle = this.getString(R.string.breezer_control_title_toolbar)
            this.settingActionBar(toolbarTitle, binding.appbar.toolbar, {
                presenter.onBackPressed()
            })
        }
    }

    private fun setUpViews() {
        filterResourcesView = FilterResourcesView(binding.layFilter)
        airQualityView = AirQualityView(binding.airQualityView)
        fanSpeedControlView = FanSpeedControlView(binding.fanSpeedControlView)
        setUpWorkModeTabs()
        setUpLightAndSoundTabs()
        // The timer row starts hidden; showTimerState later changes the switch, text and click
        // handler but not this visibility.
        binding.apply {
            offTimerView.visibility = View.GONE
            offTimerHeader.visibility = View.GONE
        }
    }

    private fun setUpWorkModeTabs() {
        // The same ordering rule as the light-and-sound tabs applies: WorkMode declaration order
        // must match each WorkModeValues tabIndex, and names must match for valueOf.
        workModeControlTabs = ControlTabs(binding.modeTabs).apply {
            val modes = WorkMode.values()
            modes.forEach { mode ->
                val modeValues = WorkModeValues.valueOf(mode.name)
                addTab(modeValues.tabTitleRes)
            }
        }
    }

    private fun setUpListeners() {
        bindSwitchOffListener()

        airQualityView.setListener(this)

        binding.lightAndSoundsFaqButton.setOnClickListener {
            showFaq(PurifierFaqType.LIGHTS_SOUND)
        }

        binding.shutdownTimerFaqButton.setOnClickListener {
            showFaq(PurifierFaqType.TIMER)
        }

        binding.panelLockFaqButton.setOnClickListener {
            showFaq(PurifierFaqType.CHILD_BLOCK)
        }

        binding.workModeFaqButton.setOnClickListener {
            showFaq(PurifierFaqType.MODE)
        }

        binding.filtersResourcesFaqButton.setOnClickListener {
            showFaq(PurifierFaqType.FILTER)
        }

        // This only updates the number label while dragging, truncating the float (for example 3.0
        // becomes "3"); speed changes reach the presenter through fanSpeedControlView's listener,
        // onFanSpeedChanged.
        binding.speedFanSlider.addOnChangeListener { _, value, _ ->
            showFanSpeedValue(value.toInt())
        }

        fanSpeedControlView.setListener(this)

        workModeControlTabs.apply {
            // The function reference takes the selected tab position as its only argument.
            setListener(::onModeTabSelected)
        }

        lightAndSoundControlTabs.apply {
            setListener(::onLightAndSoundModeTabSelected)
        }

        binding.apply {
            lockSwitch.setOnCheckedChangeListener(::onLockSwitchChecked)
        }

        filterResourcesView.setListener(this)

        binding.apply {
            timerSwitch.setOnCheckedChangeListener(::onTimerSwitchChecked)

            // The same handler is set again in showTimerOn and removed in showTimerOff, so whether
            // the timer row is clickable follows the device's timer value.
            offTimerView.setOnClickListener {
                presenter.onTimerClicked()
            }
        }
    }

    private fun onModeTabSelected(tabPosition: Int) {
        // A position that matches none of the three tabIndex values falls back to AUTO, so the
        // presenter always receives a mode.
        val workMode = when (tabPosition) {
            WorkModeValues.NIGHT.tabIndex -> WorkMode.NIGHT
            WorkModeValues.AUTO.tabIndex -> WorkMode.AUTO
            WorkModeValues.MANUAL.tabIndex -> WorkMode.MANUAL
            else -> WorkMode.AUTO
        }
        presenter.onWorkModeChanged(workMode)
    }

    private fun onLightAndSoundModeTabSelected(tabPosition: Int) {
        // An unknown position gives null, and then neither the presenter nor the description text
        // is touched.
        val lightAndSoundMode = when (tabPosition) {
            LightAndSoundModeValues.DAY.tabIndex -> LightAndSoundMode.DAY
            LightAndSoundModeValues.EVENING.tabIndex -> LightAndSoundMode.EVENING
            LightAndSoundModeValues.NIGHT_LIGHT.tabIndex -> LightAndSoundMode.NIGHT_LIGHT
            LightAndSoundModeValues.NIGHT.tabIndex -> LightAndSoundMode.NIGHT
            else -> null
        }
        lightAndSoundMode?.let {
            presenter.onSoundAndLightModeSelected(it)
            // The description changes as soon as the tab is tapped, before the device reports its
            // new state.
            showLightAndSoundDescription(it)
        }
    }

    private fun onLockSwitchChecked(lockSwitchBinding: View, isChecked: Boolean) {
        presenter.onLockStateChanged(isChecked)
    }

    private fun onTimerSwitchChecked(timerSwitchBinding: View, isChecked: Boolean) {
        presenter.onTimerSwitchChecked(isChecked)
    }

    private fun bindSwitchOffListener() {
        binding.switchOff.setOnCheckedChangeListener(::onSwitchOffStateChanged)
    }

    private fun onSwitchOffStateChanged(switchOffView: CompoundButton, isChecked: Boolean) {
        presenter.onDeviceEnableChanged(isChecked)
    }

    override fun showAirQuality(device: CompositeBluetoothDevice) {
        airQualityView.setByDeviceParams(device)
    }

    override fun showDeviceName(name: String) {
        binding.textDeviceName.setText(name)
    }

    /**
     * The listener is detached while isChecked is set, so this update does not call
     * onDeviceEnableChanged and send the same value back to the presenter. The switch is also
     * re-enabled on every call.
     */
    override fun showDeviceEnabled(enabled: Boolean) {
        clearSwitchOffListener()
        binding.switchOff.isChecked = enabled
        binding.switchOff.isEnabled = true
        bindSwitchOffListener()
    }

    private fun clearSwitchOffListener() {
        binding.switchOff.setOnCheckedChangeListener(null)
    }

    override fun showFilterResource(device: Device) {
        filterResourcesView.showFilterResources(device)
    }

    override fun onFilterResourcesViewClicked() {
        presenter.onFilterInfoClicked()
    }

    override fun onFanSpeedChanged(value: Int) {
        presenter.onSpeedFanChanged(value)
    }

    /**
     * The slider is enabled only when the device is in neither auto nor night mode; for example
     * isAutoMode true gives false, which disables it.
     */
    override fun showFanSpeed(device: Device) {
        showFanSpeedControl(device.speedFan)
        binding.apply {
            val isSpeedFanEnabled = !device.isAutoMode && !device.isNightMode
            speedFanSlider.isEnabled = isSpeedFanEnabled
        }
    }

    private fun showFanSpeedValue(fanSpeed: Int) {
        binding.speedFanValue.text = (fanSpeed.toString())
    }

    override fun showMode(mode: WorkMode) {
        val modeValues = WorkModeValues.valueOf(mode.name)
        // The tab is chosen through the WorkModeValues entry with the same name as the mode, and
        // the description text comes from that same entry.
        workModeControlTabs.selectTabAtPosition(modeValues.tabIndex)
        binding.modeDescriptionText.setText(modeValues.descriptionRes)
    }

    override fun showLightAndSoundsMode(device: Device) {
        val lightAndSoundMode = device.lightAndSoundMode
        // In night mode the current tab is still selected, but the whole group is disabled
        // (isNightMode true gives setEnabled(false)).
        selectLightAndSoundTab(lightAndSoundMode, !device.isNightMode)
        showLightAndSoundDescription(lightAndSoundMode)
    }

    override fun showFilterChange(device: CompositeBluetoothDevice) {
        val intent = Intent(context, ChangeFilterActivity::class.java)
        intent.putExtra("ble_device", device)
        // The device travels under the same "ble_device" key, with 245 as the request code.
        startActivityForResult(intent, 245)
    }

    override fun showLockState(isLocked: Boolean) {
        // Same detach, set and reattach pattern as showDeviceEnabled, so onLockStateChanged does
        // not fire for values set in code.
        binding.lockSwitch.setOnCheckedChangeListener(null)
        binding.lockSwitch.isChecked = isLocked
        binding.lockSwitch.setOnCheckedChangeListener(::onLockSwitchChecked)
    }

    override fun showDeviceDisconnected() {
        // The dialog is not cancelable, so only the OK button closes it, and that button always
        // calls onDisconnectDialogClosed.
        val dialog = AlertDialog.Builder(requireActivity())
                .setTitle(R.string.purifier_control_disconnect_dialog_title)
                .setMessage(R.string.purifier_control_disconnect_dialog_message)
                .setNegativeButton(android.R.string.ok) { _, _ ->
                    presenter.onDisconnectDialogClosed()
                }
                .setCancelable(false)
                .create()
        dialog.show()
    }

    private fun showFaq(purifierFaqType: PurifierFaqType) {
        val args = Bundle()
        // The FAQ dialog reads the type from the "FAQ_TYPE_TAG" argument.
        args.putSerializable("FAQ_TYPE_TAG", purifierFaqType)

        PurifierFaqDialogFragment.show(childFragmentManager, args)
    }

    private fun selectLightAndSoundTab(lightAndSoundMode: LightAndSoundMode, isEnabled: Boolean) {
        val lightAndSoundModeValue = LightAndSoundModeValues.valueOf(lightAndSoundMode.name)
        lightAndSoundControlTabs.apply {
            selectTabAtPosition(lightAndSoundModeValue.tabIndex)
            setEnabled(isEnabled)
        }
    }

    private fun showLightAndSoundDescription(lightAndSoundMode: LightAndSoundMode) {
        val lightAndSoundModeValue = LightAndSoundModeValues.valueOf(lightAndSoundMode.name)
        binding.lightAndSoundText.setText(lightAndSoundModeValue.descriptionTextResId)
    }

    override fun showProgress() {
        with(binding) {
            // The fade-in starts only from fully transparent. A call while alpha is above 0, for
            // example 0.5 during a fade-out, does nothing. Visibility turns VISIBLE when the
            // animation starts, so the view is shown through the whole fade.
            if (progressViewRoot.root.alpha == 0f) {
                ObjectAnimator.ofFloat(progressViewRoot.root, "alpha", 0f, 1f).apply {
                    duration = 350
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            binding.progressViewRoot.root.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                    })
                    start()
                }
            }
        }
    }

    /**
     * The fade-out starts from the current alpha whenever the view is not fully transparent. The
     * view becomes GONE only once the fade ends, so it stays on screen for the full 350 ms.
     */
    override fun hideProgress() {
        with(binding) {
            if (progressViewRoot.root.alpha > 0f) {
                ObjectAnimator.ofFloat(progressViewRoot.root, "alpha", progressViewRoot.root.alpha, 0f).apply {
                    duration = 350
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            binding.progressViewRoot.root.visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                    })
                    start()
                }
            }
        }
    }

    /**
     * This and onChangeFilterButtonClicked below both reach the same presenter method.
     */
    override fun onFilterChangeButtonClicked() {
        presenter.onChangeFilterButtonClicked()
    }

    override fun onChangeFilterButtonClicked() {
        presenter.onChangeFilterButtonClicked()
    }

    override fun onMoreButtonDetailsButtonClicked() {
        presenter.onMoreButtonDetailsButtonClicked()
    }

    override fun onBioSafetyClicked() {
        presenter.onBioSafetyClicked()
    }

    private fun showFanSpeedControl(fanSpeed: Int) {
        fanSpeedControlView.showFanSpeed(fanSpeed)
    }

    override fun showAirQualityFaq(compositeBluetoothDevice: CompositeBluetoothDevice) {
        val args = Bundle()
        // The air quality FAQ reads the device from the same "ble_device" key used elsewhere in
        // this file.
        args.putParcelable("ble_device", compositeBluetoothDevice)
        AirQualityFaqDialogFragment.show(childFragmentManager, args)
    }

    override fun showBioSafetyFaq(
        deviceType: DeviceType?,
        needToChangeFilter: Boolean
    ) {
        val args = Bundle()
        // A null deviceType is stored as is under "BREEZER_TYPE_TAG".
        args.putBoolean("IS_NEED_REPLACE_FILTER", needToChangeFilter)
        args.putSerializable("BREEZER_TYPE_TAG", deviceType)
        BioSafetyFaqDialogFragment.show(childFragmentManager, args)
    }

    override fun showUpdateRequired() {
        // Posting defers the change to the view's message queue; if the view is gone, or the badge
        // is not yet known, nothing is shown.
        view?.post {
            updateNotificationBadge?.run {
                this.visibility = View.VISIBLE
            }
        }
    }

    override fun showError(error: Int, vararg code: Int) {
        // Errors are passed to the parent, which must implement IGeneralView or the cast throws;
        // with no parent the error is dropped.
        if (this.parentFragment != null) {
            (this.parentFragment as IGeneralView).showError(error, *code)
        }
    }

    override fun showError(error: String?, vararg code: Int) {
        if (parentFragment != null) {
            (parentFragment as IGeneralView).showError(error, *code)
        }
    }

    override fun closeScope() {
        // Closing the scope drops the singleton presenter binding, so the next inject opens the
        // scope afresh.
        Toothpick.closeScope("CONTROL_DEVICE_SCOPE")
    }

    private fun updateTimerState(device: Device) {
        val timerHours = device.timer
        // A timer of 0 means off; any other value is shown as an upper bound in hours.
        when (timerHours) {
            0 -> {
                showTimerOff()
            }
            else -> showTimerOn(timerHours)
        }
    }

    private fun showTimerOn(timerHours: Int) {
        binding.timerText.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_393939))
        binding.timerChangeText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorAccent
            )
        )
        binding.offTimerView.setOnClickListener {
            presenter.onTimerClicked()
        }
        // For example a timer of 3 formats less_than with "3".
        binding.timerText.text = this.getString(R.string.less_than, timerHours.toString())
    }

    private fun showTimerOff() {
        val colorId = ContextCompat.getColor(requireContext(), R.color.gray_999999)
        binding.timerText.setTextColor(colorId)
        binding.timerChangeText.setTextColor(colorId)
        // "--" stands in for the hours, and the click handler is removed so the timer dialog
        // cannot be opened while the timer is off.
        binding.timerText.text = this.getString(R.string.less_than, "--")
        binding.offTimerView.setOnClickListener(null)
    }

    private fun showTimerDialog(timerHours: Int) {
        val timerDialog = SelectTimerDialog(requireContext(), layoutInflater).apply {
            setListener(this@IqDeviceControlFragment)
            // The dialog opens with the current hour value already selected.
            selectedHour = timerHours
        }
        timerDialog.show()
    }

    override fun showTimerSelection(timer: Int) {
        showTimerDialog(timer)
    }

    override fun onTimeSelected(selectedTime: Int) {
        presenter.onTimerValueChanged(selectedTime)
    }

    override fun showTimerState(device: Device) {
        binding.timerSwitch.setOnCheckedChangeListener(null)
        // The switch is on whenever the timer is non-zero; the listener is detached so
        // onTimerSwitchChecked does not fire for this update.
        binding.timerSwitch.isChecked = (device.timer != 0)
        binding.timerSwitch.setOnCheckedChangeListener(::onTimerSwitchChecked)
        updateTimerState(device)
    }

    @ProvidePresenter
    fun providePresenter(): IqDeviceControlPresenter? {
        // Moxy calls this to create the presenter, so presenterProvider must already have been
        // injected.
        return presenterProvider.get()
    }

    override fun onBluetoothDisconnected() {
        presenter.onBluetoothDisconnected()
    }
}

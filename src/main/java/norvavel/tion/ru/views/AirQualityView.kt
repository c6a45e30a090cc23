/*
 * Renders a device's air-quality state into an included layout binding: an overall quality icon
 * and title, PM and VOC readings with coloured indicators, a biosafety colour and a details
 * button. setByDeviceParams is the entry point. It stores the device and composite device in
 * lateinit fields and then drives the private update methods, which read those fields, so none of
 * them may run before it. Clicks are forwarded to a listener that setListener installs.
 */
package norvavel.tion.ru.views

import android.view.View
import androidx.core.content.ContextCompat
import norvavel.tion.ru.R
import norvavel.tion.ru.data.ble.factories.device_logic.DeviceLogicAbstractFactory
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device
import norvavel.tion.ru.data.constants.air_quality.AirQuality
import norvavel.tion.ru.data.constants.air_quality.AirQualityDeviceControlValues
import norvavel.tion.ru.data.converters.AirQualityConverter
import norvavel.tion.ru.data.wrappers.device.DeviceWrapper
import norvavel.tion.ru.databinding.IncludeAirQualityViewBinding

class AirQualityView(val binding: IncludeAirQualityViewBinding) {
    /**
     * The context is taken once from the binding root and used for every colour lookup.
     */
    private val context = binding.root.context
    private val placeholderText = "-"
    private lateinit var device: Device
    private lateinit var compositeBluetoothDevice: CompositeBluetoothDevice
    private var listener: AirQualityViewListener? = null

    private fun updateAirQuality(airQuality: AirQuality) {
        // The mapping matches enum constant names, so AirQuality and AirQualityDeviceControlValues
        // must share names; valueOf throws IllegalArgumentException when no constant matches.
        val controlValue = AirQualityDeviceControlValues.valueOf(airQuality.name)
        with(binding) {
            airQualityIndicator.setImageResource(controlValue.backgroundDrawableRes)
            airQualityText.setText(controlValue.titleRes)
        }
    }

    private fun updateBioSafety(isBioSafety: Boolean) {
        // The container is green when the filter does not need changing and grey otherwise.
        binding.bioSafetyContainerView.setBackgroundColor(
            ContextCompat.getColor(
                context, if (isBioSafety) {
                    R.color.green_2BE400
                } else {
                    R.color.gray_CCCCCC
                }
            )
        )
    }

    private fun setDetailsButtonVisible(isVisible: Boolean) {
        binding.detailsButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun bindClickListeners() {
        with(binding) {
            // The listener field is read when a click happens, not when the handler is attached.
            biosafetyView.setOnClickListener {
                listener?.onBioSafetyClicked()
            }
            detailsButton.setOnClickListener {
                listener?.onMoreButtonDetailsButtonClicked()
            }
        }
    }

    private fun updatePmValue(value: Int, isInitializationNeeded: Boolean) {
        val controlValue = AirQualityDeviceControlValues.valueOf(
            DeviceWrapper(device).pmAirQuality.name
        )
        // While the sensor is initializing, the dash placeholder is shown instead of the raw
        // pmValue number.
        binding.pmValueText.text =
            if (isInitializationNeeded) placeholderText else value.toString()
        binding.pmIndicatorView.setColorFilter(
            ContextCompat.getColor(
                context, controlValue.indicatorColorRes
            )
        )
    }

    private fun updateVocValue(value: Float?, isInitializationNeeded: Boolean) {
        val controlValue = AirQualityDeviceControlValues.valueOf(
            DeviceWrapper(device).pmAirQuality.name
        )
        binding.vocValueText.text =
            if (isInitializationNeeded) placeholderText else value?.toString()
        binding.vocIndicatorView.setColorFilter(
            ContextCompat.getColor(
                context, controlValue.indicatorColorRes
            )
        )
        val deviceType = compositeBluetoothDevice.deviceType
        // The group is shown only when a logic object exists for this device type and reports VOC
        // support; a null factory result hides it.
        binding.vocGroup.visibility = if (
            DeviceLogicAbstractFactory.getByDeviceType(deviceType)?.isVocSupported() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setByDeviceParams(compositeBluetoothDevice: CompositeBluetoothDevice?) {
        // A null argument leaves both the view and the stored fields unchanged.
        if (compositeBluetoothDevice != null) {
            device = compositeBluetoothDevice.device
            this.compositeBluetoothDevice = compositeBluetoothDevice
            val deviceWrapper = DeviceWrapper(device)
            updateAirQuality(deviceWrapper.airQuality)
            // One initialization flag, derived from pmValue alone, governs the PM text, the VOC
            // text and the details button.
            val isInitializing = AirQualityConverter.isSensorInitializing(device.pmValue)
            updatePmValue(device.pmValue, isInitializing)
            updateVocValue(device.vocValue, isInitializing)
            setDetailsButtonVisible(!isInitializing)
            updateBioSafety(!deviceWrapper.isNeedToChangeFilter())
        }
    }

    fun setListener(listener: AirQualityViewListener) {
        this.listener = listener
        // Handlers are attached here rather than in the constructor, so clicks before setListener
        // do nothing.
        bindClickListeners()
    }

    interface AirQualityViewListener {
        fun onMoreButtonDetailsButtonClicked()
        fun onBioSafetyClicked()
    }
}

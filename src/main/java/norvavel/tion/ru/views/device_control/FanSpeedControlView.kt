package norvavel.tion.ru.views.device_control

import android.view.View
import android.widget.TextView
import norvavel.tion.ru.R
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.slider.Slider
import kotlin.ranges.coerceAtLeast

/**
 * Shows the fan speed and lets the user change it with a [Slider].
 */
class FanSpeedControlView(rootView: View) {
    /**
     * Lower bound applied before setting the slider, so a speed of 0 puts the thumb at 1.
     */
    private val minimumSpeed = 1
    private var listener: FanSpeedControlViewListener? = null

    @BindView(R.id.speed_fan_value) lateinit var speedFanValue: TextView
    @BindView(R.id.speed_fan_slider) lateinit var speedFanSlider: Slider

    interface FanSpeedControlViewListener {
        fun onFanSpeedChanged(value: Int)
    }

    private val sliderTouchListener = object : Slider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: Slider) {}

        // The listener gets one value when the thumb is released, not on every step of a drag.
        override fun onStopTrackingTouch(slider: Slider) {
            listener?.onFanSpeedChanged(
                slider.value.toInt()
            )
        }
    }

    init {
        // Binding has to come first, since speedFanSlider is lateinit and filled by ButterKnife.
        ButterKnife.bind(this, rootView)
        bindSliderListeners()
    }

    private fun bindSliderListeners() {
        with(speedFanSlider) {
            // The number follows the thumb during a drag, so it already shows the value that will
            // be sent on release.
            addOnChangeListener { _, value, _ ->
                updateSpeedValue(value.toInt())
            }
            addOnSliderTouchListener(sliderTouchListener)
        }
    }

    private fun updateSpeedValue(fanSpeed: Int) {
        speedFanValue.text = fanSpeed.toString()
    }

    fun setListener(listener: FanSpeedControlViewListener) {
        this.listener = listener
    }

    /**
     * Updates the view to show the current speed value
     *
     * @see [Slider.isPressed] used to skip the update while a user is dragging the slider,
     * to avoid the values change while dragging a thumb
     */
    fun showFanSpeed(fanSpeed: Int) {
        if (speedFanSlider.isPressed) return

        updateSpeedValue(fanSpeed)

        // The slider can't take a value below its minimum
        speedFanSlider.value = fanSpeed.coerceAtLeast(minimumSpeed).toFloat()
    }
}

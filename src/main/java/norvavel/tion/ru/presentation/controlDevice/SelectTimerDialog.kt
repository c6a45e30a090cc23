/*
 * Shows a dialog without a title that lists 1 to 24 hours as radio buttons, and reports the picked
 * hour to a listener when OK is pressed.
 */
package norvavel.tion.ru.presentation.controlDevice

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.RadioButton
import android.widget.RadioGroup
import norvavel.tion.ru.R

class SelectTimerDialog(
	context: Context,
	val inflater: LayoutInflater,
) : Dialog(context, R.style.TimeSelectDialogTheme) {

	/**
	 * Set this before the dialog is first shown to preselect an hour, because onCreate reads it
	 * when building the buttons. After that it tracks the checked button.
	 */
	var selectedHour: Int? = null
	private var listener: SelectTimerDialogListener? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		requestWindowFeature(Window.FEATURE_NO_TITLE)
		setContentView(R.layout.dialog_time_select)

		val radioGroup = findViewById<RadioGroup>(R.id.time_radio_group)

		for (hour in 1..24) {
			val timeRadioButton =
				inflater.inflate(R.layout.time_select_radio_button, radioGroup, false)
			timeRadioButton as RadioButton
			// The hour chooses the plural form and also fills the format argument, so 1 and 5 can
			// use different word forms.
			timeRadioButton.text =
				context.resources.getQuantityString(R.plurals.timer_hours, hour, hour)
			timeRadioButton.isChecked = (selectedHour == hour)
			// The button id is the hour it stands for
			timeRadioButton.id = hour
			radioGroup.addView(timeRadioButton)
		}
		// The listener is attached after the buttons are added, so a preselected hour already sits
		// in selectedHour. checkedId equals the hour because of the ids set above.
		radioGroup.setOnCheckedChangeListener { _, checkedId ->
			selectedHour = checkedId
		}

		findViewById<View>(R.id.ok_button).setOnClickListener {
			// When no hour is chosen, OK closes the dialog without calling the listener.
			selectedHour?.let { hour ->
				listener?.onTimeSelected(hour)
			}

			dismiss()
		}

		findViewById<View>(R.id.cancel_button).setOnClickListener { dismiss() }
	}

	fun setListener(listener: SelectTimerDialogListener) {
		this.listener = listener
	}

	interface SelectTimerDialogListener {
		fun onTimeSelected(selectedTime: Int)
	}
}

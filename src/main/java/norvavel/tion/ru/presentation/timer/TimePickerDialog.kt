/*
 * Shows the platform time picker for the start or the end of a timer and returns the picked time
 * to the parent fragment manager. newInstance stores the kind, hour and minute in the fragment
 * arguments. onCreateDialog reads them back through loadArguments, uses the clock when a value is
 * absent, and honours the device's 12 or 24 hour setting. On confirm, onTimeSet posts an (hour,
 * minute) Pair under a request key and bundle key chosen by the kind.
 */
package norvavel.tion.ru.presentation.timer

import android.app.Dialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class TimePickerDialog : DialogFragment(), android.app.TimePickerDialog.OnTimeSetListener {
    private lateinit var type: Type
    private var hours: Int = 0
    private var minutes: Int = 0


    enum class Type {
        TIMER_START_TIME, TIMER_END_TIME
    }

    companion object {
        const val TAG = "TimePickerDialog"

        @JvmStatic
        fun newInstance(typeArg: Type, hoursArg: Int, minutesArg: Int): TimePickerDialog {
            val fragment = TimePickerDialog()
            val args = Bundle().apply {
                putSerializable("arg_type", typeArg)
                putInt("arg_hours", hoursArg)
                putInt("arg_minutes", minutesArg)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private fun loadArguments(){
        type = arguments?.getSerializable("arg_type") as Type
        // getInt gives 0 for an absent key, but onCreateDialog checks containsKey and shows the
        // current time instead, so that 0 never reaches the picker.
        hours = arguments?.getInt("arg_hours", 0)!!
        minutes = arguments?.getInt("arg_minutes", 0)!!
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        loadArguments()
        val cal = Calendar.getInstance()
        // A missing value falls back to the current time
        val hourOfDay = if (arguments?.containsKey("arg_hours") != true) cal.get(Calendar.HOUR_OF_DAY) else hours
        val minute = if (arguments?.containsKey("arg_minutes") != true) cal.get(Calendar.MINUTE) else minutes
        return android.app.TimePickerDialog(activity, this, hourOfDay, minute, DateFormat.is24HourFormat(activity))
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val result = Pair(hourOfDay, minute)
        // The start and end results use different keys, so one listener can tell which bound was
        // picked.
        when (type) {
            Type.TIMER_START_TIME -> {
                parentFragmentManager.setFragmentResult(
                    "timer_time_start",
                    bundleOf("timer_time_start" to result)
                )
            }
            Type.TIMER_END_TIME -> {
                parentFragmentManager.setFragmentResult(
                    "timer_time_end",
                    bundleOf("timer_time_end" to result)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

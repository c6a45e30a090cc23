/*
 * Holds constant string keys for a timer's start and end time values.
 */
package norvavel.tion.ru.presentation.common

class FragmentsDataKeys {
    companion object {
        const val TIMER_TIME_START = "timer_time_start"
        const val TIMER_TIME_END = "timer_time_end"
    }
}

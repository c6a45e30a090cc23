/*
 * Holds one timer read from a device; the -1 and null defaults stay until real values are set.
 */
package norvavel.tion.ru.data.ble.model

import norvavel.tion.ru.data.source.db.model.BreezerForTimerState

data class TimerInfoFromDevice(
        var id: Int = -1,
        var hours: Int = -1,
        var minutes: Int = -1,
        var timerIsOn: Boolean? = null,
        var breezerState: BreezerForTimerState = BreezerForTimerState()
)

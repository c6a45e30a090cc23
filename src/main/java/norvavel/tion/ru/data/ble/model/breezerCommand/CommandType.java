/*
 * Kinds of command exchanged with a breezer: control, timers, pairing, device info, firmware
 * update steps, turbo and time requests.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand;

public enum CommandType {
    SET_CONTROL_PARAMS,
    REQUEST_PARAMS,

    REQUEST_OR_SET_TIMER_PARAMS,
    PAIRING,

    GET_DEVICE_INFO,


    /**
     * Update sequence
     */
    UPDATE_PREPARE,
    UPDATE_START,
    UPDATE_PART_SEND_SUCCESS,
    UPDATE_PART_SEND_ERROR,
    UPDATE_FINISH,

    /** Turbo **/
    REQUEST_TURBO_MODE_INFO,


    /** TimeInfo */
    REQUEST_TIME_INFO,

    REQUEST_TIMERS_STATE
}

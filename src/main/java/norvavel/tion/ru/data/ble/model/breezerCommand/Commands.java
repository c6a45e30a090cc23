/*
 * Groups the command and response codes for each breezer model into nested classes of byte arrays;
 * Breezer3s uses mostly single-byte codes and the other models two-byte codes. Several values are
 * shared across models: BreezerLite and Breezer4s use identical update-sequence codes, Breezer4s
 * and IQ200 identical params and device-info codes, and Breezer3s and BreezerLite the same
 * ROM-save code. Equal arrays in different classes are still distinct objects, so matching
 * received bytes against them needs a content comparison such as Arrays.equals, not ==.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand;

/**
 * Helper class for all possible byte command,
 * related to any Breezer
 */
public class Commands {

    /**
     * Except SET_PARAMS_WITH_ROM_SAVE, every code here is a single byte.
     */
    public static class Breezer3s {
        /**
         * We send to the device
         */
        public static final byte[] SET_PARAMS = new byte[]{0x02};
        /**
         * Same bytes as BreezerLite.SET_PARAMS_WITH_ROM_SAVE; it is the only two-byte entry in
         * this class.
         */
        public static final byte[] SET_PARAMS_WITH_ROM_SAVE = new byte[]{0x12, 0x34};

        /**
         * We send to the device for retrieving their status
         */
        public static final byte[] REQUEST_PARAMS = new byte[]{0x01};

        /**
         * Set timer counters
         * Request timer counters with time of start
         */
        public static final byte[] SET_OR_REQUEST_TIMER_PARAMS = new byte[]{0x04};
        /**
         * Contains (in response) timer counters  and time of their start
         */
        public static final byte[] RESPONSE_SET_OR_REQUEST_TIMER_PARAMS = new byte[]{0x40};

        /**
         * Set current time
         */
        public static final byte[] SET_TIME_PARAMS = new byte[]{0x03};

        /**
         * Pairing with the device
         */
        public static final byte[] PAIRING_DEVICE = new byte[]{0x05};

        /**
         * We receive as a response from the device
         */
        public static final byte[] RESPONSE_REQUEST_PARAMS = new byte[]{0x10};
        public static final byte[] RESPONSE_SET_PARAMS = new byte[]{0x20};
    }

    /**
     * Codes here are two bytes; params codes share their first byte, device-info and update codes
     * share another.
     */
    public static class BreezerLite {
        /**
         * We send to the device
         */
        public static final byte[] SET_PARAMS = new byte[]{0x12, 0x30};
        public static final byte[] SET_PARAMS_WITH_ROM_SAVE = new byte[]{0x12, 0x34};

        /**
         * We receive as a response from the device
         */
        public static final byte[] RESPONSE_RECEIVE_PARAMS = new byte[]{0x12, 0x31};
        public static final byte[] REQUEST_PARAMS = new byte[]{0x12, 0x32};

        /**
         * The request and its response differ only in the second byte.
         */
        public static final byte[] REQUEST_DEVICE_INFO = new byte[]{0x40, 0x09};
        public static final byte[] RESPONSE_REQUEST_DEVICE_INFO = new byte[]{0x40, 0x0a};

        /**
         * Update sequence
         */
        public static final byte[] REQUEST_UPDATE_PREPARE = new byte[]{0x40, 0x0E};
        /**
         * Each update step pairs a REQUEST_ with a RESPONSE_ code; sending a part has two possible
         * replies, success and error, matching UPDATE_PART_SEND_SUCCESS and UPDATE_PART_SEND_ERROR
         * in CommandType.
         */
        public static final byte[] RESPONSE_UPDATE_PREPARE = new byte[]{0x40, 0x04};
        public static final byte[] REQUEST_UPDATE_START = new byte[]{0x40, 0x05};
        public static final byte[] RESPONSE_UPDATE_START = new byte[]{0x40, 0x0C};
        public static final byte[] REQUEST_UPDATE_SEND_PART = new byte[]{0x40, 0x06};
        public static final byte[] RESPONSE_UPDATE_SEND_PART = new byte[]{0x40, 0x0B};
        public static final byte[] RESPONSE_ERROR_UPDATE_SEND_PART = new byte[]{0x40, 0x08};
        public static final byte[] REQUEST_UPDATE_FINISH = new byte[]{0x40, 0x07};
        public static final byte[] RESPONSE_UPDATE_FINISH = new byte[]{0x40, 0x0D};
    }

    /**
     * Codes are grouped by first byte (params, device info, timer params, timers state, time,
     * turbo), and within each group SET ends in 0x30, REQUEST or GET in 0x32 and RESPONSE in 0x31.
     */
    public static class Breezer4s {

        public static final byte[] SET_PARAMS = new byte[]{0x32, 0x30};
        public static final byte[] REQUEST_PARAMS = new byte[]{0x32, 0x32};
        public static final byte[] RESPONSE_RECEIVE_PARAMS = new byte[]{0x32, 0x31};

        public static final byte[] REQUEST_DEVICE_INFO = new byte[]{0x33, 0x32};
        public static final byte[] RESPONSE_REQUEST_DEVICE_INFO = new byte[]{0x33, 0x31};

        public static final byte[] SET_TIMER_PARAMS = new byte[]{0x34, 0x30};
        public static final byte[] REQUEST_TIMER_PARAMS = new byte[]{0x34, 0x32};
        public static final byte[] RESPONSE_REQUEST_TIMER_PARAMS = new byte[]{0x34, 0x31};

        /**
         * Timers state has only a request and a response, with no set code.
         */
        public static final byte[] REQUEST_TIMERS_STATE = new byte[]{0x35, 0x32};
        public static final byte[] RESPONSE_REQUEST_TIMERS_STATE = new byte[]{0x35, 0x31};

        public static final byte[] SET_TIME_PARAMS = new byte[]{0x36, 0x30};
        public static final byte[] REQUEST_TIME_INFO = new byte[]{0x36, 0x32};
        public static final byte[] RESPONSE_REQUEST_TIME_INFO = new byte[]{0x36, 0x31};

        /**
         * Update sequence
         */
        public static final byte[] REQUEST_UPDATE_PREPARE = new byte[]{0x40, 0x0E};
        /**
         * The update-sequence values equal BreezerLite's, but they are separate arrays, so editing
         * one class leaves the other unchanged.
         */
        public static final byte[] RESPONSE_UPDATE_PREPARE = new byte[]{0x40, 0x04};
        public static final byte[] REQUEST_UPDATE_START = new byte[]{0x40, 0x05};
        public static final byte[] RESPONSE_UPDATE_START = new byte[]{0x40, 0x0C};
        public static final byte[] REQUEST_UPDATE_SEND_PART = new byte[]{0x40, 0x06};
        public static final byte[] RESPONSE_UPDATE_SEND_PART = new byte[]{0x40, 0x0B};
        public static final byte[] RESPONSE_ERROR_UPDATE_SEND_PART = new byte[]{0x40, 0x08};
        public static final byte[] REQUEST_UPDATE_FINISH = new byte[]{0x40, 0x07};
        public static final byte[] RESPONSE_UPDATE_FINISH = new byte[]{0x40, 0x0D};

        /**
         *  turbo mode
         */
        public static final byte[] SET_TURBO_MODE_PARAMS = new byte[]{0x41, 0x30};
        public static final byte[] GET_TURBO_MODE_PARAMS = new byte[]{0x41, 0x32};
        public static final byte[] RESPONSE_TURBO_MODE_PARAMS = new byte[]{0x41, 0x31};
    }


    /**
     * Values equal the Breezer4s params and device-info codes; RESPONSE_REQUEST_PARAMS here holds
     * the same bytes as Breezer4s.RESPONSE_RECEIVE_PARAMS.
     */
    public static class IQ200 {
        /**
         * We send to the device
         */
        public static final byte[] SET_PARAMS = new byte[]{0x32, 0x30};

        /**
         * We receive as a response from the device
         */
        public static final byte[] RESPONSE_REQUEST_PARAMS = new byte[]{0x32, 0x31};
        public static final byte[] REQUEST_PARAMS = new byte[]{0x32, 0x32};

        /**
         * Get device info
         */
        public static final byte[] RESPONSE_DEVICE_INFO = new byte[]{0x33, 0x31};
        public static final byte[] REQUEST_DEVICE_INFO = new byte[]{0x33, 0x32};
    }
}

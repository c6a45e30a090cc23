/*
 * Names of user-property keys and the device-type labels stored under them.
 */
package norvavel.tion.ru.utils.firebase;

public final class UserPropertyTion {
    /**
     * Типы устройств пользователя, значения из {@link TypeOfDevice}.
     */
    public final static String TAG_TYPE_OF_DEVICES = "type_of_devices";

    /**
     * Согласие на получение уведомлений о новостях.
     */
    public final static String TAG_NOTIFICATION_NEWS_ACCEPT = "notification_news_accept";

    public enum TypeOfDevice {
        LITE("Lite"), S3("3S"), NOT("Not"), ALL("all"), S4("4S"), IQ200("IQ200"), IQ400("IQ400");

        private String label;

        TypeOfDevice(String label) {
            this.label = label;
        }

        /**
         * Returns the label, so S3 becomes "3S" and ALL becomes "all" wherever the constant is
         * used as a string.
         */
        @Override
        public String toString() {
            return label;
        }
    }
}

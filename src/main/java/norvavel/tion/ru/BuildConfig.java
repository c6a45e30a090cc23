package norvavel.tion.ru;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.btremotecontrol";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 219;
  public static final String VERSION_NAME = "2.11.1(2023_12_13_18)";
  public static final String API_URL = "https://api.example/wp-json/vendor/v1/";
  public static final boolean CRASHLYTICS_ENABLED = true;
  public static final boolean FILTER_NOTIFICATION_ENABLED = false;
  public static final boolean HAS_WHATS_NEW = false;
}

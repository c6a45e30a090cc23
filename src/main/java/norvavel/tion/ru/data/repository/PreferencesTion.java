package norvavel.tion.ru.data.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.presentation.model.settings.DisconnectionMode;

import com.google.gson.Gson;

/**
 * Static accessors for the app's default SharedPreferences. RateAppStatisticRepository writes to
 * the same file, so key texts must not collide across the two classes. The key texts are what is
 * on disk, so renaming one makes earlier values unreadable. Storing a key under a different type
 * than before makes its getter throw ClassCastException.
 */
public final class PreferencesTion
{
	/**
	 * Шаблон для хранения настроек соединения
	 */
	private final static String
		PREFS_EMAIL = "email",
		PREFS_PASSWORD = "password",
		PREFS_TOKEN = "token";

	/**
	 * Шаблон для хранения флага показа дополнительной информации
	 */

	private static final String
			PREFS_IS_ADDITIONAL_INFO_SHOWED = "additional_info_showed";

	/**
	 * Шаблон для хранения текущей версии FW, что бы понимать на сколько актуальная версия устройства
	 */
	private static final String
			PREFS_CURRENT_FIRMWARE_VERSION = "firmware_version";

	/**
	 * Шаблон для хранения даты просмотра акции
	 */
	private static final String
			PREFS_STOCK_WATCHED_DATE = "stock_watched_date";

	/**
	 * Шаблон для хранения информации о принятых условиях использования
	 */
	private static final String
			PREFS_TERMS_OF_USE_VERSION = "terms_of_use_version_accepted";

	/**
	 * Шаблон для хранения информации о выбранной язык пользователем
	 */
	private static final String PREFS_CURRENT_LANGUAGE = "current_language";
	/**
	 * Шаблон для хранения информации о том, что пользователь согласился получать новости
	 */
	private static final String
			PREFS_NEWS_AND_PROMOTIONS_GET_APPROVED = "news_and_promotions_get_approved";

	/**
	 * Шаблон для хранения информации о том, какой режим отключения используется
	 */
	private static final String PREFS_DISCONNECTION_MODE = "disconnection_mode";

	/**
	 * Шаблон для хранения информации о выбранной версии окна "Новенькое"
	 */
	private static final String
			PREFS_WHATS_NEW_VERSION = "whats_new_version";

	/**
	 * Ключ для хранения флага, что пользователь просмотрел intro
	 */
	private static final String PREFS_TUTORIAL_WATCHED_KEY = "tutorial_watched";

	/**
	 * Ключ для хранения данных о состоянии демо-устройства
	 */
	private static final String PREFS_DEMO_DEVICE_STATE_KEY = "demo_device_state";

	/**
	 * Ключ для хранения флага смены локали
	 */
	private static final String PREFS_LOCALE_IS_CHANGED_KEY = "locale_is_changed";

	/**
	 * Ключ для хранения информации о том, просмотрел ли пользователь FAQ о запросе разрешений
	 */
	private static final String PREFS_PERMISSIONS_FAQ_WATCHED = "permissions_faq_watched";

	/**
	 * Ключ для хранения периода турбо-режима 4S
	 */
	private static final String PREFS_4S_TURBO_PERIOD = "4s_turbo_period";
	/**
	 * Ключ для хранения информации о том, был ли выбран регион - ЕС
	 */
	private static final String PREFS_NATIONALITY_IS_EU = "nationality_is_eu";

	/**
	 * Ключ для хранения информации о том, показали ли пользователю сообщение о завершении поддержки Android 4.4
	 */
	private static final String PREFS_END_OF_ANDROID_4_SUPPORT_NOTIFICATION_SHOWN =
			"end_of_android_19_support_notification_shown";

	/**
	 * Ключ для хранения информации о том, нужно ли показывать напоминание о смене фильтров
	 */
	private static final String PREFS_FILTER_REMINDER_IS_ENABLED =
			"filters_empty_reminder_is_enabled";

	/**
	 * Функция отвечает за сохранение состояния демо-устройства
	 *
	 * @param context     Контекст приложения
	 * @param deviceState Состояние демо-устройства
	 */

	public static void saveDemoDeviceState( @NonNull final Context context, final Device deviceState )
	{
		// A null deviceState is not rejected here. Gson writes it as the text "null", which
		// getDemoDeviceState reads back as null, so saving null makes the demo state count as
		// absent.
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		final SharedPreferences.Editor editor = preferences.edit();
		final Gson gson = new Gson();
		final String userJson = gson.toJson( deviceState );
		editor.putString( PREFS_DEMO_DEVICE_STATE_KEY, userJson );
		// apply() updates the in-memory values at once and writes to disk in the background, so a
		// read right after this call already sees the new value.
		editor.apply();
	}

	@Nullable
	public static Device getDemoDeviceState( @NonNull final Context context )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		// Stays null when the key is missing, because Gson returns null for null input. It also
		// stays null when the stored text is "null" or when parsing throws.
		Device deviceState = null;
		try
		{
			final Gson gson = new Gson();
			final String json = preferences.getString( PREFS_DEMO_DEVICE_STATE_KEY, null );
			deviceState = gson.fromJson( json, Device.class );
		}
		catch( final Exception exception )
		{
			// некорректные данные: состояние считается отсутствующим
		}
		return deviceState;
	}

	public static void saveLocaleIsChangedFlag( @NonNull final Context context, final boolean isLocaleChanged )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean( PREFS_LOCALE_IS_CHANGED_KEY, isLocaleChanged );
		editor.apply();
	}

	public static boolean takeLocaleIsChangedFlag( @NonNull final Context context )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		// Reading does not clear the flag. It stays true until saveLocaleIsChangedFlag( false ) is
		// called, and a missing key reads as false.
		return preferences.getBoolean( PREFS_LOCALE_IS_CHANGED_KEY, false );
	}

	public static void saveToken( @NonNull final Context context, final String requestResult )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putString( PREFS_TOKEN, requestResult );
		editor.apply();
	}

	/**
	 * Функция отвечает за извлечение токена
	 *
	 * @param context Контекст приложения
	 * @return Токен
	 */
	public static String takeToken( @NonNull final Context context )
	{
		// Null when no token was saved, or after clearClientInfoFrom.
		return PreferenceManager.getDefaultSharedPreferences( context ).getString( PREFS_TOKEN, null );
	}

	/**
	 * Функция отвечает за извлечение зашифрованного пароля
	 *
	 * @param context Контекст приложения
	 * @return Зашифрованный пароль
	 */
	public static String takeEncryptedPassword( @NonNull final Context context )
	{
		// Returns the text exactly as savePassword stored it. Null if nothing was saved, or after
		// clearClientInfoFrom.
		return PreferenceManager.getDefaultSharedPreferences( context ).getString( PREFS_PASSWORD, null );
	}

	/**
	 * Функция отвечает за сохранение пароля
	 *
	 * @param context  Контекст приложения
	 * @param password Пароль
	 */
	public static void savePassword( @NonNull final Context context, final String password )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putString( PREFS_PASSWORD, password );
		editor.apply();
	}

	/**
	 * Функция отвечает за сохранение адреса электронной почты
	 *
	 * @param context Контекст приложения
	 * @param email   Адрес электронной почты
	 */
	public static void saveEmail( @NonNull final Context context, final String email )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putString( PREFS_EMAIL, email );
		editor.apply();
	}

	/**
	 * Функция отвечает за извлечение зашифрованного адреса электронной почты
	 *
	 * @param context Контекст приложения
	 * @return Зашифрованный адрес электронной почты
	 */
	public static String takeEncryptedEmail( @NonNull final Context context )
	{
		// Returns the text exactly as saveEmail stored it. Null if nothing was saved, or after
		// clearClientInfoFrom.
		return PreferenceManager.getDefaultSharedPreferences( context ).getString( PREFS_EMAIL, null );
	}

	/**
	 * Фунция позволяет очистить адрес электронной почты, пароль и токен
	 *
	 * @param context Контекст приложения
	 */
	public static void clearClientInfoFrom( @NonNull final Context context )
	{
		// Passing null to putString removes the key, so token, stock date, password and email read
		// as their defaults afterwards. The additional-info flag is set to false rather than
		// removed. Each call applies its own separate edit.
		saveToken( context, null );
		saveAdditionalInfoShowedFlag( context, false );
		saveStockWatchedDate( context, null );
		savePassword( context, null );
		saveEmail( context, null );
	}

	/**
	 * Сохраним флаг, что additional info в первый раз показано
	 *
	 * @param context исходный контекст
	 * @param result  исходный флаг
	 */
	public static void saveAdditionalInfoShowedFlag( @NonNull final Context context, final boolean result )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean( PREFS_IS_ADDITIONAL_INFO_SHOWED, result );
		editor.apply();
	}

	/**
	 * Возвращает флаг, что additional info в первый раз показана
	 *
	 * @param context исходный контекст
	 * @return исходный флаг
	 */
	public static boolean takeAdditionalInfoShowedFlag( @NonNull final Context context )
	{
		return PreferenceManager.getDefaultSharedPreferences( context )
				.getBoolean( PREFS_IS_ADDITIONAL_INFO_SHOWED, false );
	}

	/**
	 * Метод, сохраняющий текущую актуальную версию прошивки устройства
	 *
	 * @param context исходный контекст
	 * @param value   текущая версия прошивки
	 */
	public static void saveCurrentFirmwareVersion( @NonNull final Context context, final String value )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putString( PREFS_CURRENT_FIRMWARE_VERSION, value );
		editor.apply();
	}

	/**
	 * Метод, возвращающий текущую актуальную версию прошивки устройства
	 *
	 * @param context исходный контекст
	 * @return текущая версия прошивки
	 */
	public static String takeCurrentFirmwareVersion( @NonNull final Context context )
	{
		// Returns an empty string rather than null when no version was saved, so callers need no
		// null check.
		return PreferenceManager.getDefaultSharedPreferences( context ).getString( PREFS_CURRENT_FIRMWARE_VERSION, "" );
	}

	/**
	 * Метод сохраняющий дату, когда просмотрели однодневную акцию
	 *
	 * @param context    исходный контекст
	 * @param dateString дата просмотра
	 */
	public static void saveStockWatchedDate( @NonNull final Context context, final String dateString )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putString( PREFS_STOCK_WATCHED_DATE, dateString );
		editor.apply();
	}

	/**
	 * Метод возвращает дату просмотра однодневной акции
	 *
	 * @param context исходный контекст
	 * @return дата просмотра
	 */
	public static String takeStockWatchedDate( @NonNull final Context context )
	{
		// Null when no date was saved, or after clearClientInfoFrom. The text is stored as given,
		// with no format check.
		return PreferenceManager.getDefaultSharedPreferences( context ).getString( PREFS_STOCK_WATCHED_DATE, null );
	}

	/**
	 * Метод сохраняет версию принятых условий использования
	 *
	 * @param context    исходный контекст
	 * @param versionNum версия принятых условий
	 */
	public static void saveTermsOfUseVersion( @NonNull final Context context, final int versionNum )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putInt( PREFS_TERMS_OF_USE_VERSION, versionNum );
		editor.apply();
	}

	/**
	 * Метод возвращает версию принятых условий использования
	 *
	 * @param context исходный контекст
	 * @return версия принятых условий
	 */
	public static int takeTermsOfUseVersion( @NonNull final Context context )
	{
		// 0 when nothing was saved, so an accepted version must be saved as a non-zero value to be
		// told apart from none.
		return PreferenceManager.getDefaultSharedPreferences( context ).getInt( PREFS_TERMS_OF_USE_VERSION, 0 );
	}

	/**
	 * Метод сохранения текущего языка, указанного пользователем
	 *
	 * @param context исходный контекст
	 * @param locale пользовательская локализация
	 */
	public static void saveCurrentLanguage( @NonNull final Context context, @NonNull final String locale )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putString( PREFS_CURRENT_LANGUAGE, locale );
		editor.apply();
	}

	/**
	 * Метод возвращает текущий язык, указанный пользователем
	 *
	 * @param context исходный контекст
	 * @return язык или null, если он не сохранен
	 */
	public static String takeCurrentLanguage( @NonNull final Context context )
	{
		return PreferenceManager.getDefaultSharedPreferences( context ).getString( PREFS_CURRENT_LANGUAGE, null );
	}

	/**
	 * Метод, сохранящий то, что пользователь согласился получать новость о новых поступлениях
	 *
	 * @param context исходный контекст
	 * @param result если TRUE - пользователь согласился, FALSE в ином случае
	 */
	public static void saveNewsAndPromotionsGetApprovedFlag( @NonNull final Context context, final boolean result )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean( PREFS_NEWS_AND_PROMOTIONS_GET_APPROVED, result );
		editor.apply();
	}

	public static boolean takeNewsAndPromotionsGetApprovedFlag( @NonNull final Context context )
	{
		// A missing key reads as true, so approval is assumed until false is saved.
		return PreferenceManager.getDefaultSharedPreferences( context )
				.getBoolean( PREFS_NEWS_AND_PROMOTIONS_GET_APPROVED, true );
	}

	/**
	 * Метод позволяет сохранить режим отключения
	 *
	 * @param context исходный контекст
	 * @param mode    режим отключения
	 */
	public static void saveDisconnectionMode( @NonNull final Context context, @NonNull final DisconnectionMode mode )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		final SharedPreferences.Editor editor = preferences.edit();
		// Stored as the text from toString, so DisconnectionMode.fromString must accept that text
		// for every mode. Changing toString leaves earlier saved values unmatched.
		editor.putString( PREFS_DISCONNECTION_MODE, mode.toString() );
		editor.apply();
	}

	/**
	 * Метод позволяет извлечь "сохраненный" режим отключения
	 *
	 * @param context исходный контекст
	 * @return режим отключения
	 */
	public static DisconnectionMode takeDisconnectionMode( @NonNull final Context context )
	{
		// With nothing saved, the default is APP_STOP's text, so a fresh install resolves to
		// APP_STOP through the same parsing path.
		final String value = PreferenceManager.getDefaultSharedPreferences( context )
				.getString( PREFS_DISCONNECTION_MODE, DisconnectionMode.APP_STOP.toString() );
		return DisconnectionMode.fromString( value );
	}

	/**
	 * Метод позволяет сохранить версию окна "Новенькое"
	 *
	 * @param context исходный контекст
	 * @param   version   версия окна
	 */
	public static void saveWhatsNewVersion( @NonNull final Context context, final int version )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putInt( PREFS_WHATS_NEW_VERSION, version );
		editor.apply();
	}

	/**
	 * Метод позволяет извлечь версию окна "Новенькое"
	 *
	 * @param context исходный контекст
	 */
	public static int takeWhatsNewVersion( @NonNull final Context context )
	{
		// 0 when no version was ever saved.
		return PreferenceManager.getDefaultSharedPreferences( context ).getInt( PREFS_WHATS_NEW_VERSION, 0 );
	}

	public static boolean isTutorialWatched( @NonNull final Context context )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		return preferences.getBoolean( PREFS_TUTORIAL_WATCHED_KEY, false );
	}

	public static void saveTutorialWatchedFlag( @NonNull final Context context, final boolean isTutorialWatched )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean( PREFS_TUTORIAL_WATCHED_KEY, isTutorialWatched );
		editor.apply();
	}

	public static void savePermissionsFaqWatchedFlag( @NonNull final Context context, final boolean isFaqWatched )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean( PREFS_PERMISSIONS_FAQ_WATCHED, isFaqWatched );
		editor.apply();
	}

	public static boolean isPermissionsFaqWatched( @NonNull final Context context )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		return preferences.getBoolean( PREFS_PERMISSIONS_FAQ_WATCHED, false );
	}

	/**
	 * Позволяет сохранить период турбо-режима 4S
	 *
	 * @param context исходный контекст
	 * @param period  период
	 */
	public static void save4sTurboPeriod( @NonNull final Context context, final int  period )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putInt( PREFS_4S_TURBO_PERIOD, period );
		editor.apply();
	}

	/**
	 * Позволяет извлечь период турбо-режима 4S
	 *
	 * @param context исходный контекст
	 * @return период
	 */
	public static int take4sTurboPeriod( @NonNull final Context context )
	{
		// 60 when no period was saved. The unit is whatever callers of save4sTurboPeriod pass.
		return PreferenceManager.getDefaultSharedPreferences( context ).getInt( PREFS_4S_TURBO_PERIOD, 60 );
	}

	/**
	 * Позволяет сохранить то, что выбран регион с юрисдикцией ЕС
	 *
	 * @param context исходный контекст
	 * @param value   булево состояние
	 */
	public static void saveNationalityIsEU( @NonNull final Context context, final boolean value )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean( PREFS_NATIONALITY_IS_EU, value );
		editor.apply();
	}

	/**
	 * Позволяет извлечь информацию о том, что выбран регион с юрисдикцией ЕС
	 *
	 * @param context исходный контекст
	 * @return ЕС или нет
	 */
	public static boolean takeNationalityIsEU( @NonNull final Context context )
	{
		return PreferenceManager.getDefaultSharedPreferences( context ).getBoolean( PREFS_NATIONALITY_IS_EU, false );
	}

	/**
	 * Функция позволяет сохранить информацию о том, что пользователю показали оповещение о том,
	 * что поддержка Android 4.4 закончена
	 *
	 * @param context исходный контекст
	 * @param value   записываемое значение
	 */
	public static void saveEndOfAndroid19SupportNotificationShown( @NonNull final Context context, final boolean value )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean( PREFS_END_OF_ANDROID_4_SUPPORT_NOTIFICATION_SHOWN, value );
		editor.apply();
	}

	/**
	 * Метод позволяет извлечь информацию о том, показали ли пользователю
	 * оповещение о том, что поддержка Android 4.4 закончена
	 *
	 * @param context исходный контекст
	 * @return Если TRUE - пользователю показали оповещение
	 */
	public static boolean takeEndOfAndroid19SupportNotificationShown( @NonNull final Context context )
	{
		return PreferenceManager.getDefaultSharedPreferences( context )
				.getBoolean( PREFS_END_OF_ANDROID_4_SUPPORT_NOTIFICATION_SHOWN, false );
	}

	/**
	 * Функция позволяет сохранить информацию о том, включено ли напоминание о
	 * заканчивающихся фильтрах
	 *
	 * @param context   исходный контекст
	 * @param isEnabled новое значение флагу
	 */
	public static void saveFilterReminderIsEnabledFlag( @NonNull final Context context, final boolean isEnabled )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean( PREFS_FILTER_REMINDER_IS_ENABLED, isEnabled );
		editor.apply();
	}

	/**
	 * Фнкция позволяет извлечь информацию о том, включено ли напоминание о
	 * заканчивающихся фильтрах
	 *
	 * @param context исходный контекст
	 * @return Если TRUE - напоминание включено
	 */
	public static boolean takeFilterReminderIsEnabledFlag( @NonNull final Context context )
	{
		// A missing key reads as true, so the reminder is on until it is explicitly turned off.
		return PreferenceManager.getDefaultSharedPreferences( context )
				.getBoolean( PREFS_FILTER_REMINDER_IS_ENABLED, true );
	}
}

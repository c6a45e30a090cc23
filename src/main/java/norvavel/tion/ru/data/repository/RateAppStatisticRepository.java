package norvavel.tion.ru.data.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

/**
 * Launch counters and usage-period values, one set counted from first install and one from the
 * last update. They live in the default SharedPreferences shared with PreferencesTion, so the key
 * texts must not collide or change, including the one that begins with PREFS_.
 */
public final class RateAppStatisticRepository
{
	/**
	 * Ключи, используемые для хранения информации о запусках приложения с момента либо установки приложения
	 * либо момента последнего обновления
	 */
	private static final String
			PREFS_APP_STARTS_COUNTER = "APP_STARTS_COUNTER",
			PREFS_APP_USAGE_PERIOD = "APP_USAGE_PERIOD",
			PREFS_FIRST_INSTALLED_VERSION = "PREFS_FIRST_INSTALLED_VERSION";

	/**
	 * Ключи, используемые для хранения информации о запусках приложения с момента его последнего обновления.
	 */
	private static final String
			PREFS_FROM_UPDATE_APP_STARTS_COUNTER = "FROM_UPDATE_APP_STARTS_COUNTER",
			PREFS_FROM_UPDATE_APP_USAGE_PERIOD = "FROM_UPDATE_APP_USAGE_PERIOD";

	/**
	 * Ключ, используемый для хранения информации о том, для какой версии
	 * сбрасывались счетчики
	 */
	private static final String PREFS_APP_VERSION_COUNTER_WAS_RESET = "APP_VERSION_COUNTER_WAS_RESET";

	/**
	 * Ключ, используемый для хранения информации о том, что пользователю
	 * показывали диалоговое окно с предложение поддержать приложение после
	 * обновления
	 */
	private static final String PREFS_FROM_UPDATE_DIALOG_WAS_SHOWED =
			"FROM_UPDATE_DIALOG_WAS_SHOWED";

	/**
	 * Ключ, используемый для хранения информации о том, что пользователя с самой
	 * первой установки приложения показывали диалоговое окно с предложением
	 * поддержать работу приложения
	 */
	private final static String PREFS_FROM_FIRST_INSTALL_DIALOG_WAS_SHOWED =
			"FROM_FIRST_INSTALL_DIALOG_WAS_SHOWED";

	/**
	 * Функция возвращает количество запусков приложения с момента установки
	 *
	 * @param context исходный контекст
	 * @return число запусков
	 */
	public static int getFromInstallAppStartCounter( @NonNull final Context context )
	{
		// 0 when the counter was never incremented or set.
		return PreferenceManager.getDefaultSharedPreferences( context ).getInt(
				PREFS_APP_STARTS_COUNTER,
				0 );
	}

	/**
	 * Функция позволяет увеличить счетчик запусков приложения с момента установки
	 *
	 * @param context исходный контекст
	 */
	public static void increaseFromInstallAppStartCounter( @NonNull final Context context )
	{
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		// Read-modify-write: a stored 4 becomes 5. apply() updates memory immediately, so the next
		// read sees the new count before the disk write finishes.
		final int startsCounter = preferences.getInt( PREFS_APP_STARTS_COUNTER, 0 );
		preferences.edit().putInt( PREFS_APP_STARTS_COUNTER, startsCounter + 1 ).apply();
	}

	/**
	 * Функция возвращает количество дней с момента установки приложения
	 *
	 * @param context исходный контекст
	 * @return число дней
	 */
	public static long getFromInstallPeriodDaysCounter( @NonNull final Context context )
	{
		// Returns the long exactly as last passed to setFromInstallPeriodDaysCounter, or 0 if
		// never set. No day arithmetic is done here.
		return PreferenceManager.getDefaultSharedPreferences( context ).getLong(
				PREFS_APP_USAGE_PERIOD,
				0 );
	}

    /**
     * Функция позволяет сохранить локальную дату, когда приложение
	 * было запущено в первый раз (с момента установки)
     *
     * @param context исходный контекст
     * @param date новая дата (локальное время)
     */
    public static void setFromInstallPeriodDaysCounter( @NonNull final Context context, final long date )
    {
        // Overwrites any earlier value under the key the getter reads.
        PreferenceManager.getDefaultSharedPreferences( context ).edit().
                putLong( PREFS_APP_USAGE_PERIOD, date ).
                apply();
    }

	/**
	 * Функция возвращает количество запусков приложения с момента его обновления
	 *
	 * @param context исходный контекст
	 * @return число запусков
	 */
	public static int getFromUpdateAppStartCounter( @NonNull final Context context )
	{
		return PreferenceManager.getDefaultSharedPreferences( context ).getInt(
				PREFS_FROM_UPDATE_APP_STARTS_COUNTER,
				0 );
	}

	/**
	 * Функция позволяет увеличить счетчик запусков приложения с момента обновления
	 *
	 * @param context исходный контекст
	 */
	public static synchronized void increaseFromUpdateAppStartCounter( @NonNull final Context context )
	{
		// synchronized locks on the class, so two concurrent calls cannot both read the same old
		// count and lose an increment. Other methods writing this key do not take that lock.
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		final int startsCounter = preferences.getInt( PREFS_FROM_UPDATE_APP_STARTS_COUNTER, 0 );
		preferences.edit().
				putInt( PREFS_FROM_UPDATE_APP_STARTS_COUNTER, startsCounter + 1 ).
				apply();
	}

	/**
	 * Фнкция возвращает количество дней с момента обновления пользователем приложения
	 *
	 * @param context исходный контекст
	 * @return число дней
	 */
	public static long getFromUpdatePeriodDaysCounter( @NonNull final Context context )
	{
		// Returns the value as last set, or 0 if never set.
		return PreferenceManager.getDefaultSharedPreferences( context ).getLong(
				PREFS_FROM_UPDATE_APP_USAGE_PERIOD,
				0 );
	}

	/**
	 * Фнкция позволяет устаить количество дней с момента обновления приложения
	 *
	 * @param context исходный контекст
	 * @param date    число дней
	 */
	public static void setFromUpdatePeriodDaysCounter( @NonNull final Context context, final long date )
	{
		PreferenceManager.getDefaultSharedPreferences( context ).edit().putLong(
				PREFS_FROM_UPDATE_APP_USAGE_PERIOD,
				date ).apply();
	}

	/**
	 * Функция отвечает за извлечение кода версии приложения, при переходе на которую
	 * счетчики времени и количества запусков приложения были сброшены
	 *
	 * @param context исходный контекст
	 * @return код версии приложения, либо 0, если сброса не было
	 */
	public static int getFromUpdateVersionCounterWasReset( @NonNull final Context context )
	{
		return PreferenceManager.getDefaultSharedPreferences( context ).getInt(
				PREFS_APP_VERSION_COUNTER_WAS_RESET,
				0 );
	}

	/**
	 * Функция позволяет установить значение, которое указывает на то,
	 * что счетчики запусков и продолжительность пользования приложением
	 * были перевыставлены из-за перехода на конкретную версию приложения
	 *
	 * @param context исходный контекст
	 * @param versionCode код версии приложения
	 */
	public static void setFromUpdateVersionCounterWasReset(
			@NonNull final Context context,
			final int versionCode )
	{
		PreferenceManager.getDefaultSharedPreferences( context ).edit().putInt(
				PREFS_APP_VERSION_COUNTER_WAS_RESET,
				versionCode ).apply();
	}

	/**
	 * Функция позволяет получить значение, которое указывает на то, что пользователю
	 * сразу после обновления приложения было показано диалоговое окно с предложением
	 * поддержать приложение
	 *
	 * @param context исходный контекст
	 * @return Если TRUE - диалоговое окно показывалось
	 */
	public static boolean getFromUpdateDialogWasShowedFlag( @NonNull final Context context )
	{
		// false until setFromUpdateDialogWasShowedFlag stores true.
		return PreferenceManager.getDefaultSharedPreferences( context ).getBoolean(
				PREFS_FROM_UPDATE_DIALOG_WAS_SHOWED,
				false );
	}

	/**
	 * Функция позволяет установить значение, которое указывает на то, что пользователю
	 * сразу после обновления приложения показывали диалоговое окно с предложением
	 * поддержать приложение
	 *
	 * @param context исходный контекст
	 * @param value   если TRUE - диалоговое окно было показано
	 */
	public static void setFromUpdateDialogWasShowedFlag( @NonNull final Context context, final boolean value )
	{
		PreferenceManager.getDefaultSharedPreferences( context ).edit().
				putBoolean( PREFS_FROM_UPDATE_DIALOG_WAS_SHOWED, value ).
				apply();
	}

	/**
	 * Функция позволяет получить значение, которое указывает на то, что пользователю с самой
	 * первой установки приложения показывали диалоговое окно с предложением поддержать приложение
	 *
	 * @param context исходный контекст
	 * @return Если TRUE, диалоговое окно показывали
	 */
	public static boolean getFromInstallDialogWasShowedFlag( @NonNull final Context context )
	{
		return PreferenceManager.getDefaultSharedPreferences( context ).
				getBoolean( PREFS_FROM_FIRST_INSTALL_DIALOG_WAS_SHOWED, false );
	}

	/**
	 * Функция позволяет сохранить значение, которое укажет на то, что пользователю
	 * с самой первой установки приложения было показоно диалоговое окно с предложением
	 * поддержать приложение
	 * @param context исходный контекст
	 * @param value если TRUE, диалоговое окно было показоно
	 */
	public static void setFromInstallDialogWasShowedFlag( @NonNull final Context context, final boolean value )
	{
		PreferenceManager.getDefaultSharedPreferences( context ).edit().
				putBoolean( PREFS_FROM_FIRST_INSTALL_DIALOG_WAS_SHOWED, value ).
				apply();
	}

	/**
	 * Функция позволяет сохранить номер версии приложения, которая была использована
	 * пользователем при первой установке приложения
	 * @param context исходный контекст
     * @param versionCode код версии приложения
	 */
	public static void setFirstInstalledVersion( @NonNull final Context context, final int versionCode )
    {
        PreferenceManager.getDefaultSharedPreferences( context ).edit().
                putInt( PREFS_FIRST_INSTALLED_VERSION, versionCode ).
                apply();
    }

	/**
	 * Функция позволяет получить номер версии приложения, которая была использована
	 * пользователем при первой установке
	 * @param context исходный контекст
	 * @return код версии приложения
	 */
	public static int getFirstInstalledVersion( @NonNull final Context context )
	{
		// 0 when never saved, which callers cannot tell apart from a stored 0.
		return PreferenceManager.getDefaultSharedPreferences( context ).getInt(
				PREFS_FIRST_INSTALLED_VERSION,
				0 );
	}

	/**
	 * Функция отвечает за перевыставление счетчика запусков приложения с момента установки
	 *
	 * @param context исходный контекст
	 * @param value   новое значение счетчика
	 */
	public static void setFromInstallAppStartCounter( @NonNull final Context context, final int value )
	{
		// Replaces the count outright, unlike increaseFromInstallAppStartCounter, e.g. to reset it
		// to 0.
		PreferenceManager.getDefaultSharedPreferences( context ).edit().
				putInt( PREFS_APP_STARTS_COUNTER, value ).
				apply();
	}

	/**
	 * Функция отвечает за задание счетчика запусков приложения с момента обновления
	 *
	 * @param context исходный контекст
	 * @param value   новое значение счетчика
	 */
	public static void setFromUpdateAppStartCounter( @NonNull final Context context, final int value )
	{
		// Replaces the count outright. It does not take the lock used by
		// increaseFromUpdateAppStartCounter.
		PreferenceManager.getDefaultSharedPreferences( context ).edit().
				putInt( PREFS_FROM_UPDATE_APP_STARTS_COUNTER, value ).
				apply();
	}
}

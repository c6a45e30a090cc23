/*
 * Counts app starts and tracks a usage period in private shared preferences; checkOut reports true
 * once 14 starts or 14 days since the period start are reached. Each true report clears the
 * counter and restarts the period, so the next report needs another 14 starts or 14 days.
 */
package norvavel.tion.ru.utils;

import android.content.Context;
import android.content.SharedPreferences;

import timber.log.Timber;

public class StatisticManager
{
	private final SharedPreferences preferences;

	public StatisticManager (Context context)
	{
		preferences = context.getSharedPreferences("PrefsKEY_PREFS", Context.MODE_PRIVATE);
	}

	private int getStartsCounter ()
	{
		return preferences.getInt("APP_STARTS_COUNTER", 0);
	}

	/**
	 * Zero means no period stored yet; the first read saves the current time as its start.
	 */
	private long getUsagePeriodStart ()
	{
		long usagePeriodStart = preferences.getLong("APP_USAGE_PERIOD", 0);

		return (usagePeriodStart == 0) ? initUsagePeriod() : usagePeriodStart;
	}

	private int getDaysSinceUsagePeriodStart ()
	{
		long start = getUsagePeriodStart();

		// Truncated whole days from start to now, made non-negative by abs.
		return (int) Math.abs((System.currentTimeMillis() - start) / 86400000L);
	}

	private void resetStartsCounter ()
	{
		preferences.edit().putInt("APP_STARTS_COUNTER", 0).apply();
	}

	private long initUsagePeriod ()
	{
		long start = System.currentTimeMillis();

		preferences.edit().putLong("APP_USAGE_PERIOD", start).apply();

		return start;
	}

	/**
	 * For example, 3 starts but 15 days since the start gives true and resets both; 13 starts on
	 * day 2 gives false and leaves them. Both values are read before either reset.
	 */
	public boolean checkOut ()
	{
		int triggerStartCounter = 14;
		int triggerDaysCounter = 14;

		int currentStartsCounter = getStartsCounter();
		boolean startCounterTriggerCase = currentStartsCounter >= triggerStartCounter;

		int currentDaysCounterPeriod = getDaysSinceUsagePeriodStart();
		boolean daysCounterTriggerCase = currentDaysCounterPeriod >= triggerDaysCounter;

		if (startCounterTriggerCase || daysCounterTriggerCase)
		{
			resetStartsCounter();
		}

		if (daysCounterTriggerCase || startCounterTriggerCase)
		{
			initUsagePeriod();
		}

		boolean isTriggerCase = startCounterTriggerCase || daysCounterTriggerCase;

		Timber.tag("APP_STAT")
		      .d("stat:\ntriggerStartCounter=" + triggerStartCounter + " actual=" + currentStartsCounter + " isCase=" + startCounterTriggerCase +
				       "\ntriggerDaysCounter=" + triggerDaysCounter + " actual=" + currentDaysCounterPeriod + " isCase=" + daysCounterTriggerCase +
				       "\nisTriggerCase=" + isTriggerCase);

		return isTriggerCase;
	}

	public void increaseAppStartCounter ()
	{
		int startsCount = preferences.getInt("APP_STARTS_COUNTER", 0);

		preferences.edit().putInt("APP_STARTS_COUNTER", ++startsCount).apply();
	}
}

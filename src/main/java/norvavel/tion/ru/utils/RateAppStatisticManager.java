/*
 * Decides when to show a rate-the-app dialog, with one check after first install and one after an
 * app update, using counters, timestamps and flags stored through RateAppStatisticRepository.
 * Period starts are epoch milliseconds, created the first time they are read. The update check
 * resets its state whenever the hard-coded version 219 is above the saved reset version, and it
 * needs the remote config to list that version. Each check sets its shown flag when it triggers,
 * so it returns true at most once per install or per new version.
 */
package norvavel.tion.ru.utils;

import android.content.Context;

import norvavel.tion.ru.data.repository.RateAppStatisticRepository;
import norvavel.tion.ru.utils.firebase.FirebaseRemoteConfigConst;
import norvavel.tion.ru.utils.firebase.RemoteConfigService;

import timber.log.Timber;

public class RateAppStatisticManager
{
	private final Context context;

	public RateAppStatisticManager (Context context)
	{
		this.context = context;
	}

	/**
	 * True when this version was already handled, meaning the saved reset version is at least the
	 * current one.
	 */
	private boolean isUpdateVersionCounterReset (int currentAppVersion)
	{
		return currentAppVersion <= RateAppStatisticRepository.getFromUpdateVersionCounterWasReset(context);
	}

	/**
	 * A stored zero means no period yet, so the current time is saved and returned as the start.
	 */
	private long getInstallPeriodStart ()
	{
		long installPeriodCounter = RateAppStatisticRepository.getFromInstallPeriodDaysCounter(context);

		return (installPeriodCounter == 0) ? initInstallPeriod() : installPeriodCounter;
	}

	private int getDaysSinceInstall ()
	{
		long start = getInstallPeriodStart();

		// Whole elapsed days, truncated: a start 36 hours ago gives 1. abs keeps the count
		// non-negative if the start lies ahead.
		return (int) Math.abs((System.currentTimeMillis() - start) / 86400000L);
	}

	private long getUpdatePeriodStart ()
	{
		long usagePeriodStart = RateAppStatisticRepository.getFromUpdatePeriodDaysCounter(context);

		return (usagePeriodStart == 0) ? initUpdatePeriod() : usagePeriodStart;
	}

	private int getDaysSinceUpdate ()
	{
		long start = getUpdatePeriodStart();

		return (int) Math.abs((System.currentTimeMillis() - start) / 86400000L);
	}

	/**
	 * False when the remote config is absent; otherwise true only if its version list contains the
	 * current version.
	 */
	private boolean isRateAppEnabledForVersion (int currentAppVersion)
	{
		FirebaseRemoteConfigConst.RateAppDialogEnabledRemoteConfig rateAppDialogEnabledRemoteConfig = RemoteConfigService.getRateAppDialogEnabled();

		if (rateAppDialogEnabledRemoteConfig != null)
		{
			return rateAppDialogEnabledRemoteConfig.getRateAppDialogEnabled().getVersions().contains(currentAppVersion);
		}

		return false;
	}

	private long initInstallPeriod ()
	{
		long start = System.currentTimeMillis();

		RateAppStatisticRepository.setFromInstallPeriodDaysCounter(context, start);

		return start;
	}

	private void resetUpdateStartCounter ()
	{
		RateAppStatisticRepository.setFromUpdateAppStartCounter(context, 0);
	}

	private long initUpdatePeriod ()
	{
		long start = System.currentTimeMillis();

		RateAppStatisticRepository.setFromUpdatePeriodDaysCounter(context, start);

		return start;
	}

	/**
	 * A new version first clears the start counter, restarts the update period, records the
	 * version as handled and clears the shown flag. Then, if the dialog was not yet shown and is
	 * enabled remotely, 10 starts or 5 days since the update period began trigger it. For example,
	 * 3 starts after 6 days gives true and sets the flag, so later calls return false until the
	 * next version.
	 */
	public boolean checkOutAfterUpdateApp ()
	{
		int currentAppVersion = 219;

		// if app version has been changed
		if (!isUpdateVersionCounterReset(currentAppVersion))
		{
			// reset start counter
			resetUpdateStartCounter();
			// reset days counter period
			initUpdatePeriod();
			// save current app version which is used for update period and start counter reset
			RateAppStatisticRepository.setFromUpdateVersionCounterWasReset(context, currentAppVersion);
			// reset "was showed" flag
			RateAppStatisticRepository.setFromUpdateDialogWasShowedFlag(context, false);
		}

		boolean updateDialogWasShowed = RateAppStatisticRepository.getFromUpdateDialogWasShowedFlag(context);
		boolean rateAppEnabled = isRateAppEnabledForVersion(currentAppVersion);

		if (!updateDialogWasShowed && rateAppEnabled)
		{
			// conditions to trigger the dialog
			int triggerStartCounter = 10;
			int triggerDaysCounter = 5;
			// actual state
			int currentStartsCounter = RateAppStatisticRepository.getFromUpdateAppStartCounter(context);
			boolean startCounterTriggerCase = currentStartsCounter >= triggerStartCounter;
			int currentDaysCounterPeriod = getDaysSinceUpdate();
			boolean daysCounterTriggerCase = currentDaysCounterPeriod >= triggerDaysCounter;
			// flag required to trigger the dialog
			boolean isTriggerCase = startCounterTriggerCase || daysCounterTriggerCase;

			// logging
			Timber.tag("APP_STAT")
			      .d("UPD:\ntriggerStartCounter=" + triggerStartCounter + " actual=" + currentStartsCounter +
					       " isCase=" + startCounterTriggerCase + "\ntriggerDaysCounter=" + triggerDaysCounter +
					       " actual=" + currentDaysCounterPeriod + " isCase=" + daysCounterTriggerCase + "\nneedShowDialog=" + isTriggerCase +
					       "\ncurrentVersion = " + currentAppVersion);

			// if trigger case and dialog should be showed
			if (isTriggerCase)
			{
				RateAppStatisticRepository.setFromUpdateDialogWasShowedFlag(context, true);
			}

			return isTriggerCase;
		}

		// logging
		Timber.tag("APP_STAT")
		      .d("UPD:\ndialogWasShowed=" + updateDialogWasShowed + "\nrateAppEnabled=" + rateAppEnabled + "\ncurrentVersion = " +
				       currentAppVersion);

		return false;
	}

	/**
	 * Fires once after installation when the start counter is exactly 14 or when 14 days have
	 * passed since the install period start; 13 starts on day 14 triggers it. Triggering sets the
	 * shown flag and saves 219 as the first installed version.
	 */
	public boolean checkoutAfterFirstInstallApp ()
	{
		boolean installDialogWasShowed = RateAppStatisticRepository.getFromInstallDialogWasShowedFlag(context);
		int currentAppVersion = 219;

		// trigger dialog only once
		if (installDialogWasShowed)
		{
			return false;
		}

		// conditions to trigger the dialog
		int triggerStartCounter = 14;
		int triggerDaysCounter = 14;
		// actual state
		int currentStartsCounter = RateAppStatisticRepository.getFromInstallAppStartCounter(context);
		boolean startCounterTriggerCase = currentStartsCounter == triggerStartCounter;
		// If no install period was stored yet, this read creates it now, so this call's day count
		// is 0.
		int currentDaysCounterPeriod = getDaysSinceInstall();
		boolean daysCounterTriggerCase = currentDaysCounterPeriod >= triggerDaysCounter;
		// flag required to trigger the dialog
		boolean isTriggerCase = startCounterTriggerCase || daysCounterTriggerCase;

		// logging
		Timber.tag("APP_STAT")
		      .d("FI:\ntriggerStartCounter=" + triggerStartCounter + " actual=" + currentStartsCounter + " isCase=" + startCounterTriggerCase +
				       "\ntriggerDaysCounter=" + triggerDaysCounter + " actual=" + currentDaysCounterPeriod + " isCase=" + daysCounterTriggerCase +
				       "\nneedShowDialog=" + isTriggerCase + "\ncurrentVersion = " + currentAppVersion);

		// if trigger case and dialog should be showed
		if (isTriggerCase)
		{
			RateAppStatisticRepository.setFromInstallDialogWasShowedFlag(context, true);
			RateAppStatisticRepository.setFirstInstalledVersion(context, currentAppVersion);
		}

		return isTriggerCase;
	}

	/**
	 * True when the saved first installed version is 219 or the install dialog has not yet been
	 * shown.
	 */
	public boolean isFirstInstall ()
	{
		int firstInstalledVersion = RateAppStatisticRepository.getFirstInstalledVersion(context);
		boolean dialogWasShowed = RateAppStatisticRepository.getFromInstallDialogWasShowedFlag(context);

		return (firstInstalledVersion == 219) || !dialogWasShowed;
	}
}

/*
 * Chooses and applies the app's display language, one of three supported languages, each mapped to
 * a language-only locale. The current language is cached in a static field and loaded lazily from
 * preferences. A saved change flag decides whether that language or the supported system locale is
 * applied. wrapContextWithLocale writes the chosen locale into a copied configuration and the
 * process defaults, and returns a context carrying it.
 */
package norvavel.tion.ru.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.repository.PreferencesTion;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class LocaleUtils
{
	public static Language currentLangOfApp;

	private static boolean needWrapWithLocaleAppContext;

	@SuppressWarnings("serial")
	private static HashMap<Language, Locale> languageLocales = new HashMap<Language, Locale>()
	{
		{
			put(Language.ENG, new Locale("en"));
			put(Language.CH, new Locale("zh"));
			put(Language.RU, new Locale("ru"));
		}
	};

	/**
	 * Keeps only the language of the system locale, so zh_CN becomes zh and matches a supported
	 * entry; an unsupported language such as de falls back to English.
	 */
	private static Locale getSupportedSystemLocale ()
	{
		final Locale systemLocale = getSystemLocale();

		Timber.d("Current language is = %s", systemLocale.toString());

		Locale tempLocale = new Locale(systemLocale.getLanguage());

		if (languageLocales.containsValue(tempLocale))
		{
			return tempLocale;
		}

		// Default locale if system locale is not supported
		return languageLocales.get(Language.ENG);
	}

	private static Locale resolveLocale (@NonNull Context context, Language language)
	{
		Locale appProvidersLocale = languageLocales.get(language);

		// While the change flag is unset, the saved language is ignored and the supported system
		// locale wins.
		return PreferencesTion.takeLocaleIsChangedFlag(context) ? appProvidersLocale : getSupportedSystemLocale();
	}

	private static Locale getAppLocale (@NonNull Context context)
	{
		// The locale resolved for currentLangOfApp, which honours the change flag.
		return resolveLocale(context, getCurrentLangOfApp(context));
	}

	private static Locale getSystemLocale ()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
		{
			return Resources.getSystem().getConfiguration().getLocales().get(0);
		}
		else
		{
			return Resources.getSystem().getConfiguration().locale;
		}
	}

	@NonNull
	private static Configuration applyLocale (@NonNull Configuration config, Context context)
	{
		// Every branch puts the same locale into the configuration. API 17 and up also set the JVM
		// default and the layout direction, API 24 and up also set the default locale list, and
		// below 17 only the legacy field is written.
		if (Utils.isAtLeast24Api())
		{
			Locale.setDefault(getAppLocale(context));

			config.setLocale(getAppLocale(context));
			config.setLayoutDirection(getAppLocale(context));

			LocaleList localeList = new LocaleList(getAppLocale(context));

			LocaleList.setDefault(localeList);
			config.setLocales(localeList);
		}
		else if (Utils.isAtLeast17Api())
		{
			Locale.setDefault(getAppLocale(context));
			config.setLocale(getAppLocale(context));
			config.setLayoutDirection(getAppLocale(context));
			config.locale = getAppLocale(context);
		}
		else
		{
			config.locale = getAppLocale(context);
		}

		return config;
	}

	/**
	 * With no cache, reads the saved language and passes it through setLocale, which also saves it
	 * back to preferences.
	 */
	public static Language getCurrentLangOfApp (Context context)
	{
		if (currentLangOfApp == null)
		{
			setLocale(PreferencesTion.takeCurrentLanguage(context), context);

			return currentLangOfApp;
		}

		return currentLangOfApp;
	}

	/**
	 * An entry matches when its locale equals the argument, or when the argument's language and
	 * country contain the entry's. The entries have empty countries, so ru_BY maps to RU. Null or
	 * no match gives ENG.
	 */
	public static Language getLangFromAvailableLocales (Locale locale)
	{
		if (locale != null)
		{
			for (Map.Entry<Language, Locale> entry : languageLocales.entrySet())
			{
				if (entry.getValue().equals(locale) ||
					(locale.getLanguage().contains(entry.getValue().getLanguage()) && locale.getCountry().contains(entry.getValue().getCountry())))
				{
					return entry.getKey();
				}
			}
		}

		return Language.ENG;
	}

	public static Locale getLocaleFromAvailablesLangs (Language lang)
	{
		if (lang != null)
		{
			for (Language language : languageLocales.keySet())
			{
				if (lang.equals(language))
				{
					return languageLocales.get(language);
				}
			}
		}

		return languageLocales.get(Language.ENG);
	}

	public static boolean isIsNeedWrapWithLocaleAppContext ()
	{
		return needWrapWithLocaleAppContext;
	}

	/**
	 * Compares against the display titles English, Chinese and Russian, not the enum names; null
	 * or unknown text falls back to the supported system language.
	 */
	public static Language parseLanguage (String language)
	{
		if (language != null)
		{
			for (Language lang : Language.values())
			{
				if (language.equals(lang.toString()))
				{
					return lang;
				}
			}
		}

		return getLangFromAvailableLocales(getSupportedSystemLocale());
	}

	public static void setIsNeedWrapWithLocaleAppContext (boolean isNeedWrapWithLocaleAppContext)
	{
		LocaleUtils.needWrapWithLocaleAppContext = isNeedWrapWithLocaleAppContext;
	}

	public static void setLocale (String language, Context context)
	{
		currentLangOfApp = parseLanguage(language);
		PreferencesTion.saveCurrentLanguage(context, language);
	}

	/**
	 * Below API 17 the shared Resources are updated in place and the same context is returned;
	 * otherwise a new context carries the configuration and the original's resources are
	 * untouched.
	 */
	public static Context wrapContextWithLocale (Context context)
	{
		Resources res = context.getResources();
		Configuration config = new Configuration(res.getConfiguration());

		applyLocale(config, context);

		if (Utils.isAtLeast17Api())
		{
			return context.createConfigurationContext(config);
		}
		else
		{
			//noinspection deprecation
			res.updateConfiguration(config, res.getDisplayMetrics());

			return context;
		}
	}

	public enum Language
	{
		ENG("English"),
		CH("Chinese"),
		RU("Russian");

		private String title;

		Language (String title)
		{
			this.title = title;
		}

		@Override
		public String toString ()
		{
			return title;
		}
	}
}

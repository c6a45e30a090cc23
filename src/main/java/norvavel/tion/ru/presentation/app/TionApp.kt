/*
 * Sets up the application process at startup. On creation it records itself in static fields and
 * builds the app-wide Toothpick scope from modules. It then starts tracking whether any activity
 * is visible, initialises Firebase and fetches remote configuration. Locale handling goes through
 * LocaleUtils at three points: the base context is wrapped when attached, the static context is
 * rewrapped on demand in getApplicationContext, and a configuration change saves the new language
 * to preferences. Other code reads the instance and the foreground flag through the companion
 * object.
 */
package norvavel.tion.ru.presentation.app

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import norvavel.tion.ru.data.repository.PreferencesTion
import norvavel.tion.ru.data.source.api.Urls
import norvavel.tion.ru.di.app.ApiGatewayModule
import norvavel.tion.ru.di.app.BleScanServiceModule
import norvavel.tion.ru.di.app.BleServiceManagerModule
import norvavel.tion.ru.di.app.DbGatewayModule
import norvavel.tion.ru.di.app.EncryptorModule
import norvavel.tion.ru.di.app.NavigationModule
import norvavel.tion.ru.di.app.RepositoryModule
import norvavel.tion.ru.di.app.SessionModule
import norvavel.tion.ru.di.app.TionApiModule
import norvavel.tion.ru.utils.LocaleUtils
import norvavel.tion.ru.utils.firebase.RemoteConfigService
import com.google.firebase.FirebaseApp
import toothpick.Toothpick
import toothpick.config.Module
import toothpick.configuration.Configuration
import toothpick.smoothie.module.SmoothieApplicationModule

class TionApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Both static fields are filled before any other startup step; until appContext is set,
        // getApplicationContext falls back to the framework context.
        setInstance(this)
        appContext = this
        initDependencyInjection()
        registerActivityLifecycleCallbacks(ForegroundTracker())
        initPlaceholder()
        initFirebase()
        // Runs after initFirebase on the line above, so the Firebase app already exists when
        // remote configuration is fetched.
        RemoteConfigService.fetchConfiguration()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private fun initDependencyInjection() {
        Toothpick.setConfiguration(Configuration.forProduction())
        // Toothpick returns the same scope for the same name, so later calls that open "APP_SCOPE"
        // get this scope with all the modules installed below.
        val appScope = Toothpick.openScope("APP_SCOPE")
        appScope.installModules(SmoothieApplicationModule(this, "norvavel_tion_app.prefs"))
        appScope.installModules(NavigationModule())
        appScope.installModules(RepositoryModule())
        appScope.installModules(DbGatewayModule(this))
        appScope.installModules(TionApiModule("https://api.example/wp-json/app/v1/"))
        // An inline module binds a String under the name "articlesUrl", so an injection point
        // asking for that named String receives Urls.URL_ARTICLES.
        appScope.installModules(object : Module() { init { bind(String::class.java).withName("articlesUrl").toInstance(Urls.URL_ARTICLES) } })
        appScope.installModules(ApiGatewayModule())
        appScope.installModules(EncryptorModule())
        appScope.installModules(BleServiceManagerModule(this))
        appScope.installModules(BleScanServiceModule(this))
        appScope.installModules(SessionModule())

        // Fields of this application are injected only after every module is installed, so all
        // bindings are available.
        Toothpick.inject(this, appScope)
    }

    private fun initPlaceholder() {
    }

    private fun initFirebase(){
        FirebaseApp.initializeApp(this)
    }

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped with the locale chosen by LocaleUtils, so the application's
        // resources use it from the start.
        super.attachBaseContext(LocaleUtils.wrapContextWithLocale(base))
    }

    override fun getApplicationContext(): Context {
        // Before onCreate assigns appContext, the framework context is returned unchanged.
        return if (appContext == null) {
            super.getApplicationContext()
        } else {
            // When LocaleUtils raises its flag, the flag is cleared first and the stored context
            // is wrapped once; later calls return that wrapped context until the flag is raised
            // again.
            if (LocaleUtils.isIsNeedWrapWithLocaleAppContext()){
                LocaleUtils.setIsNeedWrapWithLocaleAppContext(false)
                appContext = LocaleUtils.wrapContextWithLocale(appContext)
            }
            appContext!!
        }
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        val target: Resources = resources
        target.updateConfiguration(newConfig, baseContext.resources.displayMetrics)

        // The new locale is mapped to one of the available languages and stored;
        // LocaleUtils.currentLangOfApp is then set to null.
        PreferencesTion.saveCurrentLanguage(
            this,
            LocaleUtils.getLangFromAvailableLocales(newConfig.locale).toString()
        )
        LocaleUtils.currentLangOfApp = null
    }

    /** Counts started activities, so one screen replacing another keeps the app in the foreground. */
    private class ForegroundTracker : ActivityLifecycleCallbacks {
        /**
         * Counts activities between onActivityStarted and onActivityStopped. During a screen
         * switch the new activity starts before the old one stops, so the count goes 1 to 2 to 1
         * and the flag stays true.
         */
        private var started = 0
        override fun onActivityStarted(activity: Activity) { isAppInForeground = ++started > 0 }
        override fun onActivityStopped(activity: Activity) { isAppInForeground = --started > 0 }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {

        /**
         * Null until onCreate runs; getApplicationContext may replace it with a locale-wrapped
         * context.
         */
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null

        @SuppressLint("StaticFieldLeak")
        private var appInstance: TionApp? = null

        /**
         * Delegates to the private foreground field, which ForegroundTracker updates on each
         * activity start and stop.
         */
        @JvmStatic
        var isAppInForeground: Boolean
            get() = TionApp.foreground
            set(value) {
                TionApp.foreground = value
            }

        @JvmStatic
        val instance: TionApp?
            get() = appInstance

        private fun setInstance(app: TionApp) {
            appInstance = app
        }

        private var foreground = false
    }
}

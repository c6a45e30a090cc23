/*
 * Opens the system details screen for this app from a fragment or an activity. Both paths build
 * the same intent and use one request code, so the caller sees the result in onActivityResult.
 */
package norvavel.tion.ru.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import kotlin.jvm.JvmStatic

object SettingsUtils {
    /**
     * Must differ from other request codes in the app, such as 1243 in LocationUtils, so results
     * can be told apart.
     */
    const val REQUEST_CODE_SETTINGS = 1122

    @JvmStatic
    fun showApplicationSettings(fragment: Fragment) {
        val activity = fragment.requireActivity()
        // Starting through the fragment delivers the result to the fragment's onActivityResult,
        // not only the activity's.
        fragment.startActivityForResult(
            createAppSettingsIntent(activity),
            REQUEST_CODE_SETTINGS
        )
    }

    @JvmStatic
    fun showApplicationSettings(activity: Activity) {
        activity.startActivityForResult(
            createAppSettingsIntent(activity),
            REQUEST_CODE_SETTINGS
        )
    }

    /**
     * Создаёт intent стандартных настроек для приложения.
     * @param activity Текущее активити (контекст).
     * @return Созданный intent
     */
    private fun createAppSettingsIntent(activity: Activity): Intent {
        val packageName = activity.packageName
        // Builds a URI of the form package:<name>, which tells the settings screen which app to
        // show.
        val uri = Uri.fromParts("package", packageName, null)
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = uri
        return intent
    }
}

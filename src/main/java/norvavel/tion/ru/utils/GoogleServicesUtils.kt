/*
 * Reports whether Google Play services can be used on this device.
 */
package norvavel.tion.ru.utils

import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import kotlin.jvm.JvmStatic

object GoogleServicesUtils {

    @JvmStatic
    fun isGooglePlaySupported(context: Context): Boolean {
        // Any other status, such as missing, outdated or disabled services, counts as unsupported.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }
}

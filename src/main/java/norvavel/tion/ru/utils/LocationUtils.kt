package norvavel.tion.ru.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.location.LocationManager

import androidx.fragment.app.Fragment

import norvavel.tion.ru.presentation.common.location.LocationSettingsRequestFactory
import norvavel.tion.ru.presentation.locationNotEnabledDialog.LocationNotEnabledDialog

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

import kotlin.jvm.JvmStatic

/**
 * The primary constructor only stores the callback. Because activity is lateinit, a secondary
 * constructor must be used, or every check throws.
 */
class LocationUtils(private val callback: CheckGeoLocationStateCallback) {
    private lateinit var activity: Activity
    private var fragment: Fragment? = null

    constructor(
        activity: Activity,
        callback: CheckGeoLocationStateCallback
    ) : this(callback) {
        this.activity = activity
    }

    /**
     * With a fragment, the resolution result goes to the fragment. The fragment must already be
     * attached, or requireActivity throws.
     */
    constructor(
        fragment: Fragment,
        callback: CheckGeoLocationStateCallback
    ) : this(callback) {
        this.fragment = fragment
        activity = fragment.requireActivity()
    }

    /**
     * Used without Play services. Only the GPS provider is checked, so network-only location
     * counts as not enabled.
     */
    private fun checkGpsProviderEnabled() {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showLocationNotEnabledDialog()
        } else {
            callback.onEnabled()
        }
    }

    /**
     * The listeners are bound to the activity, so they are removed when it stops and then never
     * fire.
     */
    private fun checkLocationSettingsWithPlayServices() {
        val locationRequest = LocationSettingsRequestFactory.create()
        val client = LocationServices.getSettingsClient(activity)
        val task = client.checkLocationSettings(locationRequest)
        task.addOnSuccessListener(activity, object : OnSuccessListener<LocationSettingsResponse?> {
            override fun onSuccess(response: LocationSettingsResponse?) {
                // All location settings are satisfied. The client can initialize
                // location requests here.
                callback.onEnabled()
            }
        })
        // A failure that no dialog can resolve falls back to the GPS provider check.
        task.addOnFailureListener(activity, object : OnFailureListener {
            override fun onFailure(e: Exception) {
                if (e is ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    resolveLocationSettings(e)
                } else {
                    checkGpsProviderEnabled()
                }
            }
        })
    }

    /**
     * Try to resolve location settings in the app. Is the user prompt needed.
     *
     * @param exception
     */
    private fun resolveLocationSettings(exception: ResolvableApiException) {
        // If the resolution cannot be started, neither callback method is called.
        try {
            // The answer comes back under REQUEST_CODE_GEOLOCATION_SETTINGS, and the owner's
            // onActivityResult must handle it.
            if (fragment != null) {
                // Handle result in Fragment
                fragment?.startIntentSenderForResult(
                    exception.status.resolution!!.intentSender,
                    REQUEST_CODE_GEOLOCATION_SETTINGS,
                    null,
                    0,
                    0,
                    0,
                    null
                )
            } else {
                // Handle result in Activity
                exception.startResolutionForResult(activity, REQUEST_CODE_GEOLOCATION_SETTINGS)
            }
        } catch (eSend: IntentSender.SendIntentException) {
            // Ignore the error.
        }
    }

    /**
     * Accepting opens the system location screen. That result also returns under
     * REQUEST_CODE_GEOLOCATION_SETTINGS, and onEnabled is not called from here.
     */
    private fun showLocationNotEnabledDialog() {
        //callback on accept location not enabled
        val acceptLocationNotEnabledDialog = DialogInterface.OnClickListener { di, i ->
            showGeoLocationSettings(activity)
        }

        //callback on dissmis location not enabled dialog
        val dismissLocationNotEnabledDialog =
            DialogInterface.OnClickListener { di, i -> callback.onLocationNotEnabledDialogDismissed() }
        val dialog = LocationNotEnabledDialog(
            activity,
            acceptLocationNotEnabledDialog,
            dismissLocationNotEnabledDialog
        )
        dialog.show()
    }

    /**
     * With Play services the answer comes asynchronously on the main thread. Without them it comes
     * synchronously or after the dialog.
     */
    fun checkGeoLocationState() {
        if (GoogleServicesUtils.isGooglePlaySupported(activity)) {
            checkLocationSettingsWithPlayServices()
        } else {
            checkGpsProviderEnabled()
        }
    }

    interface CheckGeoLocationStateCallback {
        fun onEnabled()
        fun onLocationNotEnabledDialogDismissed()
    }

    companion object {
        /**
         * The same code serves both the settings resolution and the location settings screen, so a
         * result cannot tell them apart.
         */
        const val REQUEST_CODE_GEOLOCATION_SETTINGS = 1243

        /**
         * Открыть стандартное окно настроек для местоположения.
         *
         * @param activity Активити, которое запустит окно настроек местоположения.
         */
        @JvmStatic
        fun showGeoLocationSettings(activity: Activity) {
            activity.startActivityForResult(
                Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                REQUEST_CODE_GEOLOCATION_SETTINGS
            )
        }
    }
}

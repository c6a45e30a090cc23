/*
 * Builds a settings request for high-accuracy location updates with intervals in milliseconds: a
 * preferred interval of 15000 (15 s) and a fastest accepted interval of 5000 (5 s).
 */
package norvavel.tion.ru.presentation.common.location;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

public final class LocationSettingsRequestFactory {

    public static LocationSettingsRequest create() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(15000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build();
    }

}

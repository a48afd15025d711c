/*
 * Turns the result of a location permission request into one boolean for the map fragment: true if
 * fine or coarse location was granted, false otherwise.
 */
package map;

import java.util.Map;

import androidx.activity.result.ActivityResultCallback;

import ru.galtano.mobile.ui.base.map.BaseComposeMapFragment;

public final class MapPermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final BaseComposeMapFragment fragment;

    public MapPermissionResultCallback(BaseComposeMapFragment baseComposeMapFragment) {
        this.fragment = baseComposeMapFragment;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        Map<String, Boolean> permissions = result;
        // A permission missing from the result map counts as not granted because of the FALSE
        // default.
        if (permissions.getOrDefault("android.permission.ACCESS_FINE_LOCATION", Boolean.FALSE).booleanValue()) {
            this.fragment.onLocationPermissionResult(true);
        } else if (permissions.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", Boolean.FALSE).booleanValue()) {
            this.fragment.onLocationPermissionResult(true);
        } else {
            this.fragment.onLocationPermissionResult(false);
        }
    }
}

/* Stand-in for the Matomo Android SDK's org.matomo.sdk.extra.CustomDimension (the SDK is not served by the
 * Maven registry): a custom dimension is the parameter "dimension<id>" of a request. */
package org.matomo.sdk.extra;

import org.matomo.sdk.TrackMe;

public class CustomDimension {
    public static boolean setDimension(TrackMe trackMe, int dimensionId, String value) {
        if (dimensionId < 1) return false;
        trackMe.set("dimension" + dimensionId, value);
        return true;
    }
}

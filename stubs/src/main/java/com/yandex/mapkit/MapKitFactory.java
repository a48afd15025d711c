/* Stand-in for Yandex MapKit (com.yandex.mapkit, not served by the Maven registry): a plain renderer that keeps
 * its objects (placemarks, camera position, clusters, taps) so the app's map code runs. No tiles, no network. */
package com.yandex.mapkit;

public final class MapKitFactory {
    private static String apiKey;
    private static MapKit instance;

    private MapKitFactory() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static String getApiKey() {
        return apiKey;
    }

    public static synchronized MapKit getInstance() {
        if (instance == null) instance = new MapKit();
        return instance;
    }
}

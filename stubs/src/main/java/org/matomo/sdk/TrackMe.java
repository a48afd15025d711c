/* Stand-in for the Matomo Android SDK's org.matomo.sdk.TrackMe (the SDK is not served by the Maven registry):
 * the query parameters of one tracking request. */
package org.matomo.sdk;

import java.util.HashMap;
import java.util.Map;

public class TrackMe {
    private final HashMap<String, String> values = new HashMap<>();

    public TrackMe() {
    }

    public TrackMe(TrackMe trackMe) {
        values.putAll(trackMe.values);
    }

    /** A null value removes the parameter. */
    public synchronized TrackMe set(String key, String value) {
        if (value == null) values.remove(key);
        else if (value.length() > 0) values.put(key, value);
        return this;
    }

    public TrackMe set(QueryParams key, String value) {
        return set(key.toString(), value);
    }

    public synchronized String get(QueryParams key) {
        return values.get(key.toString());
    }

    public synchronized TrackMe putAll(TrackMe trackMe) {
        values.putAll(trackMe.values);
        return this;
    }

    public synchronized Map<String, String> toMap() {
        return new HashMap<>(values);
    }
}

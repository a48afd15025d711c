/* Stand-in for the Matomo Android SDK's org.matomo.sdk.Tracker (the SDK is not served by the Maven registry):
 * events are kept in memory (getTracked()) instead of being sent to the Matomo server; the user id is kept in
 * the default parameters and in the SDK's preferences, as the SDK does. */
package org.matomo.sdk;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
    private final Matomo matomo;
    private final TrackerBuilder config;
    private final TrackMe defaultTrackMe = new TrackMe();
    private final List<TrackMe> tracked = new ArrayList<>();

    protected Tracker(Matomo matomo, TrackerBuilder config) {
        this.matomo = matomo;
        this.config = config;
        defaultTrackMe.set(QueryParams.USER_ID, getPreferences().getString("tracker.userid", null));
    }

    public TrackMe getDefaultTrackMe() {
        return defaultTrackMe;
    }

    public SharedPreferences getPreferences() {
        return matomo.getPreferences();
    }

    public String getUserId() {
        return defaultTrackMe.get(QueryParams.USER_ID);
    }

    public Tracker setUserId(String userId) {
        defaultTrackMe.set(QueryParams.USER_ID, userId);
        getPreferences().edit().putString("tracker.userid", userId).apply();
        return this;
    }

    public Tracker track(TrackMe trackMe) {
        TrackMe event = new TrackMe(defaultTrackMe);
        event.putAll(trackMe);
        synchronized (tracked) {
            tracked.add(event);
        }
        return this;
    }

    public List<TrackMe> getTracked() {
        synchronized (tracked) {
            return new ArrayList<>(tracked);
        }
    }
}

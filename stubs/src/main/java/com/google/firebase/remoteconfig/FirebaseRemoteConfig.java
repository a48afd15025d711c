/* Stand-in for com.google.firebase:firebase-config (not served by the Maven registry). A remote-config service
 * is not rebuilt: this never fetches, so nothing is ever activated and the app keeps the default values it
 * sets itself. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Nothing was fetched, so there is nothing to activate: completes with false. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}

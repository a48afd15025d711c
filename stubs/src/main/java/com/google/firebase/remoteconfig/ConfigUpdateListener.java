/* Stand-in for com.google.firebase:firebase-config (not served by the Maven registry): the listener of
 * real-time config updates. The stand-in remote config never fetches, so no update or error ever arrives. */
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}

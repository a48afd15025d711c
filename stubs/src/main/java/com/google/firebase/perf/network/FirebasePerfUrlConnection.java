/* Stand-in for com.google.firebase:firebase-perf (not served by the Maven registry): hands the connection back
 * unmeasured; no performance data is collected or sent. */
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}

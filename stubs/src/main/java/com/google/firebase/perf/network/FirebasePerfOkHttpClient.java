/* Stand-in for com.google.firebase:firebase-perf (not served by the Maven registry): runs the OkHttp call
 * unmeasured; no performance data is collected or sent. */
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}

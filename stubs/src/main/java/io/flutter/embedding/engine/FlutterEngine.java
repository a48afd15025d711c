/* Stand-in for Flutter's embedding (io.flutter, not served by the Maven registry): an engine that runs no Dart
 * code; plugins registered with it do nothing. */
package io.flutter.embedding.engine;

import android.content.Context;

public class FlutterEngine {
    private final Context context;

    public FlutterEngine(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}

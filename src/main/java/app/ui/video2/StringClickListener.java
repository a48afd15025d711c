/*
 * Calls the callback with the stored string each time playback turns on.
 */
package app.ui.video2;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringClickListener implements AnalyticsListener {

    public final Function1<String, Unit> callback;

    public final String value;

    public StringClickListener(String str, Function1 function1) {
        this.callback = function1;
        this.value = str;
    }

    @Override // AnalyticsListener
    public final void onIsPlayingChanged(AnalyticsListener.EventTime eventTime, boolean isPlaying) {
        // A change to not playing is ignored, so the callback fires once per start, not per stop.
        if (isPlaying) {
            this.callback.invoke(this.value);
        }
    }
}

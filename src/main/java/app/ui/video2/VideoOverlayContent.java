/*
 * Composable content lambda that draws VideoPlayer with the modifier, url, position, enabled flag
 * and both callbacks captured at construction.
 */
package app.ui.video2;

import androidx.compose.runtime.Composer;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoOverlayContent implements Function2 {

    public final androidx.compose.ui.Modifier modifier;

    public final String url;

    public final long position;

    public final boolean enabled;

    public final Function2 onStateChanged;

    public final Function1 onAction;

    public VideoOverlayContent(androidx.compose.ui.Modifier modifier, String str, long j, boolean z, Function2 function2, Function1 function1, int i) {
        this.modifier = modifier;
        this.url = str;
        this.position = j;
        this.enabled = z;
        this.onStateChanged = function2;
        this.onAction = function1;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming flags are read and then dropped; the flags passed on come from
        // updateChangedFlags(1), so every call gives VideoPlayer the same value.
        int changed = ComposeUtils.updateChangedFlags(1);
        VideoPlayerKt.VideoPlayer(this.modifier, this.url, this.position, this.enabled, this.onStateChanged, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}

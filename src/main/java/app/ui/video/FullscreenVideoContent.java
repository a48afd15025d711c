/*
 * Acts as a composable content lambda for a Card. It stores the video's url, start position, muted
 * flag and activity. On invoke it passes them, together with the slot's padding, to
 * FullscreenVideoContent, and skips that call when Compose's changed flags allow.
 */
package app.ui.video;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import ru.galtano.mobile.ui.videoScreen.FullscreenVideoActivity;

/**
 * The content slot of the full-screen video Card (VideoPlayerLambda): draws FullscreenVideoContent
 * inside the Card's padding with the url, position, muted flag and activity it was built with.
 */
public final class FullscreenVideoContent implements Function3 {
    public final String url;
    public final long position;
    public final boolean muted;
    public final FullscreenVideoActivity activity;

    public FullscreenVideoContent(String url, long position, boolean muted, FullscreenVideoActivity activity) {
        this.url = url;
        this.position = position;
        this.muted = muted;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        PaddingValues paddingValues = (PaddingValues) padding;
        Composer composer2 = (Composer) composer;
        int flags = ((Integer) changed).intValue();
        // Zero in bits 1–2 (mask 6) means the caller gave no information about the padding, so the
        // composer is asked: 4 marks it changed, 2 unchanged.
        if ((flags & 6) == 0) {
            flags |= composer2.changed(paddingValues) ? 4 : 2;
        }
        // Skipping happens only if flags & 19 is 18 and the composer is skipping. Example: flags 0
        // becomes 2 above, and 2 & 19 = 2, so the body runs.
        if ((flags & 19) != 18 || !composer2.getSkipping()) {
            // flags & 14 passes on only the padding's bits as the callee's changed value.
            FullscreenVideoContentKt.FullscreenVideoContent(paddingValues, url, position, muted, activity, composer2, flags & 14);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

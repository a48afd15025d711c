/*
 * Composes a scaffold whose content is a remembered composable lambda wrapping VideoPlayerLambda.
 * The video url, start position, mute flag and hosting activity are passed on unchanged. The
 * scaffold is built when the low two bits of changed differ from 2 or the composer is not
 * skipping; otherwise the call skips to the end of the group.
 */
package app.ui.video;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import compose.internal.ComposableLambdas;

import scaffold.ScaffoldContent;

import kotlin.Unit;

import ru.galtano.mobile.ui.videoScreen.FullscreenVideoActivity;

public final class VideoLambda implements Function2 {
    public final String url;
    public final long position;
    public final boolean muted;
    public final FullscreenVideoActivity activity;

    public VideoLambda(String url, long position, boolean muted, FullscreenVideoActivity activity) {
        this.url = url;
        this.position = position;
        this.muted = muted;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        final Composer composer2 = (Composer) composer;
        final int intValue = ((Integer) changed).intValue();
        int flags = FullscreenVideoActivity.$stable;
        if ((intValue & 3) != 2 || !composer2.getSkipping()) {
            // The scaffold's content slot receives a player lambda built from this instance's four
            // fields.
            ScaffoldContent.Scaffold(false, ComposableLambdas.rememberComposableLambdaImpl(1830912071, new VideoPlayerLambda(url, position, muted, activity), composer2), composer2, 0x30, 1);
        }
        else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

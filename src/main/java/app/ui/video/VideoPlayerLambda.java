/*
 * Wraps FullscreenVideoContent in a Card coloured with the theme surface colour, building that
 * content from the same url, position, mute flag and activity. It composes only when the low two
 * bits of changed differ from 2 or the composer is not skipping, and otherwise skips the group.
 */
package app.ui.video;

import app.theme.colors.CardComposable;

import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;

import compose.internal.ComposableLambdas;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ru.galtano.mobile.ui.videoScreen.FullscreenVideoActivity;

public final class VideoPlayerLambda implements Function2 {
    /**
     * These four fields are passed through unchanged to FullscreenVideoContent on every
     * composition.
     */
    public final String url;
    public final long position;
    public final boolean muted;
    public final FullscreenVideoActivity activity;

    public VideoPlayerLambda(String url, long position, boolean muted, FullscreenVideoActivity activity) {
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
            // The surface colour is read from the colours in DefaultCache.LOCAL each time this
            // composes, so the card uses whatever that local currently provides.
            CardComposable.Card(null, null, null, null, null, 0, composer2.consume(DefaultCache.LOCAL).surfaceColor(), 0L, null, ComposableLambdas.rememberComposableLambdaImpl(150541974, new FullscreenVideoContent(url, position, muted, activity), composer2), composer2, 805306368, 0x1BF);
        }
        else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

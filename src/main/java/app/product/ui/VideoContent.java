/*
 * Compose restart lambda for VideoPlayer. It holds the modifier, the video, the ExoPlayer, the
 * autoplay flag and a fullscreen callback, and forwards them with the Composer on each invocation.
 * The constructor's final int is not kept.
 */
package app.product.ui;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.media3.exoplayer.ExoPlayer;
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful;

public final class VideoContent implements Function2 {
    public final Modifier $modifier;
    public final ProductDetailStateful.ProductMedia.Video $video;
    public final ExoPlayer $player;
    public final boolean $autoplay;
    public final Function1 $onFullscreen;

    public VideoContent(Modifier modifier, ProductDetailStateful.ProductMedia.Video video, ExoPlayer lifecycleOwnerHolder, boolean z, Function1 function1, int i) {
        this.$modifier = modifier;
        this.$video = video;
        this.$player = lifecycleOwnerHolder;
        this.$autoplay = z;
        this.$onFullscreen = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed word is updateChangedFlags applied to 1, and the last int is passed as 0
        // every time.
        ProductVideoPlayerKt.VideoPlayer(this.$modifier, this.$video, this.$player, this.$autoplay, this.$onFullscreen, composer, ComposeUtils.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}

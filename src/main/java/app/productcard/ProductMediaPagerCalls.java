package app.productcard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.unit.Dp;
import androidx.media3.exoplayer.ExoPlayer;

import app.otp.PanZoomController;
import app.product.ui.ProductVideoPlayerKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import picture.PictureResizable;
import product.ui.MediaImageCalls;
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful;
import ru.galtano.mobile.ui.composables.utils.ZoomableKt;

/**
 * Java forwarders for ProductMediaPagerContext, a lowered Kotlin page that passes its composer by hand: Kotlin
 * refuses a composable call with an explicit composer, so the zoom state, the product image, the card's video
 * player and LaunchedEffect are called through their lowered JVM signatures from here.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ProductMediaPagerCalls {
    private ProductMediaPagerCalls() {
    }

    public static PanZoomController rememberPanZoomController(Composer composer) {
        return ZoomableKt.rememberZoomState(composer, 0);
    }

    public static void productImage(Modifier modifier, PictureResizable pictureResizable, Dp width, Dp height,
            ContentScale contentScale, Alignment alignment, Function3 loadingContent, Function5 content,
            boolean allowFallback, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        MediaImageCalls.ProductImage(modifier, pictureResizable, width, height, contentScale, alignment,
                loadingContent, content, allowFallback, colorFilter, composer, changed, defaults);
    }

    /** The video player with no modifier of its own takes its default one. */
    public static void videoPlayer(Modifier modifier, ProductDetailStateful.ProductMedia.Video video, ExoPlayer player,
            boolean muted, Function1 onChangeIsVideosMuted, Composer composer, int changed) {
        ProductVideoPlayerKt.VideoPlayer(modifier, video, player, muted, onChangeIsVideosMuted, composer, changed,
                modifier == null ? 1 : 0);
    }

    public static void launchedEffect(Object key, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }
}

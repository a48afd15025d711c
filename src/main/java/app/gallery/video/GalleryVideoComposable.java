package app.gallery.video;

import Al.y_2;

import app.gallery.model.MediaItem;

import n2.w_2;

import Yd.n_2;

import androidx.compose.runtime.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Recomposition lambda that calls VideoSection again with the arguments captured at construction.
 */
public final class GalleryVideoComposable implements n_2 {
    public final androidx.compose.ui.e_2 modifier;

    public final MediaItem.Video video;

    public final w_2 player;

    public final boolean muted;

    public final Function1 callback;

    /**
     * The trailing int is accepted but never stored.
     */
    public GalleryVideoComposable(androidx.compose.ui.e_2 modifier, MediaItem.Video video, w_2 player, boolean muted, Function1 callback, int i) {
        this.modifier = modifier;
        this.video = video;
        this.player = player;
        this.muted = muted;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer)obj2).intValue();
        // The incoming int is only unboxed; VideoSection receives y_2.r(1) instead.
        VideoSectionKt.VideoSection(
                this.modifier,
                this.video,
                this.player,
                this.muted,
                this.callback,
                (i_2)obj,
                y_2.r(1)
        );
        return Unit.a;
    }
}

/*
 * Captures the arguments of one VideoSection call so Compose can rerun it. invoke receives the
 * Composer and a changed-flags int, then replays the stored modifier, video, player, muted flag
 * and callback. Because every field is final, each rerun uses the values captured when the
 * instance was built.
 */
package app.gallery.video;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.gallery.model.MediaItem;

import androidx.media3.common.Player;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GalleryVideoComposable implements Function2 {
    public final androidx.compose.ui.Modifier modifier;

    public final MediaItem.Video video;

    public final Player player;

    public final boolean muted;

    public final Function1 callback;

    public GalleryVideoComposable(androidx.compose.ui.Modifier modifier, MediaItem.Video video, Player player, boolean muted, Function1 callback, int i) {
        this.modifier = modifier;
        this.video = video;
        this.player = player;
        this.muted = muted;
        this.callback = callback;
    }

    /**
     * obj must be a Composer and obj2 an Integer, because both are cast before VideoSection runs.
     * A wrong type fails here instead of inside the section.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer)obj2).intValue();
        // The incoming int is only unboxed; VideoSection receives RecomposeScopeImplKt.updateChangedFlags(1) instead.
        VideoSectionKt.VideoSection(
                this.modifier,
                this.video,
                this.player,
                this.muted,
                this.callback,
                (Composer)obj,
                RecomposeScopeImplKt.updateChangedFlags(1)
        );
        return Unit.INSTANCE;
    }
}

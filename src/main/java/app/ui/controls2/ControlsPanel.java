/*
 * Replays a GalleryScreen call with the saved modifier, state, play and seek callbacks, and
 * overlay content. invoke takes the Composer from its first argument and ignores the integer
 * second argument.
 */
package app.ui.controls2;

import kotlin.jvm.functions.Function2;

import app.ui.lambdas.ComposeUtils;

import app.gallery.model.GalleryScreenState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ControlsPanel implements Function2 {

    public final Function2 overlay;
    public final GalleryScreenState state;
    public final Modifier modifier;
    public final Function0 onPlay;
    public final Function1 onSeek;


    /**
     * The trailing int is accepted but not stored. As a result, every replay starts from
     * updateChangedFlags(1) and never from flags the caller may have passed.
     */
    public ControlsPanel(final Modifier modifier, final GalleryScreenState state, final Function0 onPlay, final Function1 onSeek, final Function2 overlay, final int i) {
        this.modifier = modifier;
        this.state = state;
        this.onPlay = onPlay;
        this.onSeek = onSeek;
        this.overlay = overlay;
    }

    @Override
    public final Object invoke(final Object object0, final Object object1) {
        ((Integer)object1).intValue();
        final int i = ComposeUtils.updateChangedFlags(1);
        GalleryScreenKt.GalleryScreen(this.modifier, this.state, this.onPlay, this.onSeek, this.overlay, ((Composer)object0), i);
        return Unit.INSTANCE;
    }
}

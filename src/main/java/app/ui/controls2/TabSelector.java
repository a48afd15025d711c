/*
 * Restart lambda that recomposes GalleryScreen.GalleryItem with the captured modifier, item, flag
 * and select callback.
 */
package app.ui.controls2;

import kotlin.jvm.functions.Function2;

import app.ui.lambdas.ComposeUtils;

import app.gallery.model.MediaItem;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabSelector implements Function2 {

    public final Modifier modifier;
    public final Function0 onSelect;
    public final MediaItem tabs;
    /**
     * Passed as GalleryItem's third argument, the position TabList fills with its selected flag.
     */
    public final boolean scrollable;


    public TabSelector(final Modifier modifier, final MediaItem tabs, final boolean scrollable, final Function0 onSelect, final int i) {
        this.modifier = modifier;
        this.tabs = tabs;
        this.scrollable = scrollable;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(final Object object0, final Object object1) {
        ((Integer)object1).intValue();
        // The flags come from the constant 7, not from any captured value.
        final int i = ComposeUtils.updateChangedFlags(7);
        GalleryScreen.GalleryItem(this.modifier, this.tabs, this.scrollable, this.onSelect, ((Composer)object0), i);
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda that re-invokes GalleryScreen.MediaPreview with the captured player and
 * visibility, once its recompose scope is restarted.
 */
package app.ui.controls2;

import kotlin.jvm.functions.Function2;

import app.ui.lambdas.ComposeUtils;

import picture.PictureResizable;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class PlayerControls implements Function2 {

    public final int flags;
    public final PictureResizable player;
    public final boolean visible;


    public PlayerControls(final PictureResizable player, final boolean visible, final int i) {
        this.player = player;
        this.visible = visible;
        this.flags = i;
    }

    @Override
    public final Object invoke(final Object object0, final Object object1) {
        ((Integer)object1).intValue();
        // Sets bit 0 on the stored flags before ComposeUtils.updateChangedFlags, so MediaPreview
        // is called with the force bit present.
        final int i = ComposeUtils.updateChangedFlags(this.flags | 1);
        GalleryScreen.MediaPreview(this.player, this.visible, ((Composer)object0), i);
        return Unit.INSTANCE;
    }
}

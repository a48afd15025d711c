/*
 * Captures every argument of one MediaImageKt.MediaContent call so the same call can be replayed
 * against whatever Composer is supplied, returning Unit as a two-argument composable function. The
 * fields are set once in the constructor and read only in invoke, in the order MediaContent
 * expects.
 */
package product.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import layout.ContentScale;

import functions.ComposableFunction2;
import functions.ComposableFunction3;
import functions.ContentBuilder;

import kotlin.Unit;

import alignment.Alignment;

import units.Dimension;

public final class RecomposeAction implements ComposableFunction2 {
    public final ContentBuilder builder;
    public final MediaCover cover;
    public final Modifier modifier;
    public final Dimension width;
    public final Dimension height;
    public final ContentScale contentScale;
    public final Alignment alignment;
    public final ComposableFunction3 content;
    public final int changed;
    public final int changedDefault;

    public RecomposeAction(Modifier modifier, MediaCover cover, Dimension width,
                           Dimension height, ContentScale contentScale, Alignment alignment,
                           ComposableFunction3 content, ContentBuilder builder, int changed,
                           int changedDefault) {
        this.modifier = modifier;
        this.cover = cover;
        this.width = width;
        this.height = height;
        this.contentScale = contentScale;
        this.alignment = alignment;
        this.content = content;
        this.builder = builder;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // The first argument must be a Composer; anything else fails this cast with
        // ClassCastException before anything is drawn.
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Bit 0 is set on the stored changed mask before ComposeUtils.updateChangedFlags processes
        // it, so a mask of 6 goes in as 7. changedDefault is passed through without that step.
        int updated = ComposeUtils.updateChangedFlags(changed | 1);
        MediaImageKt.MediaContent(this.modifier, this.cover, this.width, this.height,
                this.contentScale, this.alignment, this.content, this.builder, composer, updated,
                this.changedDefault);
        return Unit.INSTANCE;
    }
}

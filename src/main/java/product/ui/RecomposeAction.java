/*
 * Holds every argument of one MediaImageCalls.MediaContent call and repeats that call whenever
 * invoke receives a Composer, then returns Unit. Before the call, the stored changed value gets
 * its lowest bit set and passes through ComposeUtils.updateChangedFlags. changedDefault is
 * forwarded as given.
 */
package product.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import kotlin.Unit;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.unit.Dp;

public final class RecomposeAction implements Function2 {
    public final Function5 builder;
    public final MediaCover cover;
    public final Modifier modifier;
    public final Dp width;
    public final Dp height;
    public final ContentScale contentScale;
    public final Alignment alignment;
    public final Function3 content;
    /**
     * These are the changed flags of the original call. invoke sets bit 0 on a copy before
     * forwarding it, so 4 becomes 5 and the field itself keeps its value.
     */
    public final int changed;
    public final int changedDefault;

    public RecomposeAction(Modifier modifier, MediaCover cover, Dp width,
                           Dp height, ContentScale contentScale, Alignment alignment,
                           Function3 content, Function5 builder, int changed,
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
        // p0 must be a Composer and p1 a Number, or the casts throw ClassCastException. p1 is
        // unboxed but its value is never used.
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        int updated = ComposeUtils.updateChangedFlags(changed | 1);
        MediaImageCalls.MediaContent(this.modifier, this.cover, this.width, this.height,
                this.contentScale, this.alignment, this.content, this.builder, composer, updated,
                this.changedDefault);
        return Unit.INSTANCE;
    }
}

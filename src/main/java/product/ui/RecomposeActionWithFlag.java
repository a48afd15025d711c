/*
 * Stores every argument of one MediaImageCalls.ProductImage call, including a PictureResizable,
 * its width and height, the flag and a color filter, and repeats the call each time invoke is
 * given a Composer. Both flag words travel with the call: changed gets bit 0 set and goes through
 * ComposeUtils.updateChangedFlags, while changedDefault is passed as is. invoke returns Unit.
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

import picture.PictureResizable;

import androidx.compose.ui.graphics.ColorFilter;

public final class RecomposeActionWithFlag implements Function2 {
    public final int changed;
    /**
     * Passed last to ProductImage without change, after the updated changed flags.
     */
    public final int changedDefault;
    public final boolean flag;
    public final Modifier modifier;
    public final PictureResizable picture;
    public final Dp width;
    public final Dp height;
    public final ContentScale contentScale;
    public final Alignment alignment;
    public final Function3 content;
    public final Function5 builder;
    public final ColorFilter colorFilter;

    public RecomposeActionWithFlag(Modifier emodifier, PictureResizable picture, Dp width, Dp height, ContentScale contentScale, Alignment alignment, Function3 content, Function5 builder, boolean flag, ColorFilter colorFilter, int changed, int changedDefault) {
        this.modifier = emodifier;
        this.picture = picture;
        this.width = width;
        this.height = height;
        this.contentScale = contentScale;
        this.alignment = alignment;
        this.content = content;
        this.builder = builder;
        this.flag = flag;
        this.colorFilter = colorFilter;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 a Number, or the casts fail. p1 is unboxed and then
        // dropped.
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Works on a copy, so the field keeps its value; for example, changed 8 becomes 9 before
        // the update.
        int updated = ComposeUtils.updateChangedFlags(this.changed | 1);
        MediaImageCalls.ProductImage(this.modifier, this.picture, this.width,
                this.height, this.contentScale, this.alignment, this.content,
                this.builder, this.flag, this.colorFilter, composer,
                updated, this.changedDefault);
        return Unit.INSTANCE;
    }
}

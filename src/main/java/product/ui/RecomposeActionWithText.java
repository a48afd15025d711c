/*
 * Keeps the arguments of one MediaImageKt.UrlImage call, with text passed as its second argument,
 * and repeats that call whenever invoke receives a Composer, then returns Unit. changed is
 * forwarded with bit 0 set, after ComposeUtils.updateChangedFlags. changedDefault is forwarded
 * unchanged.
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

import androidx.compose.ui.graphics.ColorFilter;

public final class RecomposeActionWithText implements Function2 {
    public final Function5 builder;
    public final int changed;
    public final int changedDefault;
    public final Modifier modifier;
    public final String text;
    public final ContentScale contentScale;
    public final Alignment alignment;
    public final Function3 content;
    public final ColorFilter colorFilter;

    /**
     * Here and in the UrlImage call, builder comes before content, which is the reverse of the
     * order RecomposeAction uses. Swapping them would pass each function to the other parameter.
     */
    public RecomposeActionWithText(Modifier emodifier, String text, ContentScale contentScale, Alignment alignment, Function5 builder, Function3 content, ColorFilter colorFilter, int changed, int changedDefault) {
        this.modifier = emodifier;
        this.text = text;
        this.contentScale = contentScale;
        this.alignment = alignment;
        this.builder = builder;
        this.content = content;
        this.colorFilter = colorFilter;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // A p0 that is not a Composer, or a p1 that is not a Number, throws ClassCastException.
        // p1's value goes unused.
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        int updated = ComposeUtils.updateChangedFlags(this.changed | 1);
        MediaImageKt.UrlImage(this.modifier, this.text, this.contentScale,
                this.alignment, this.builder, this.content,
                this.colorFilter, composer, updated,
                this.changedDefault);
        return Unit.INSTANCE;
    }
}

/*
 * Stores the inputs of CountableTextRow.TextRowItem so the row can be drawn again later from a
 * (Composer, changed) call. invoke passes the stored modifier, text, style, count, onClick, color
 * and enabled values in that order, then the composer and the two stored flag words. Nothing is
 * recomputed or mutated between calls.
 */
package app.ui.compose5;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeInvoker implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final int style;
    public final Integer count;
    public final Function0 onClick;
    public final long color;
    public final boolean enabled;
    public final int flags;
    public final int extraFlags;

    public ComposeInvoker(Modifier modifier, String text, int style, Integer count, Function0 onClick, long color, boolean enabled, int flags, int extraFlags) {
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.count = count;
        this.onClick = onClick;
        this.color = color;
        this.enabled = enabled;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        // flags | 1 sets the lowest bit before updateChangedFlags, e.g. 6 becomes 7; extraFlags
        // goes through untouched.
        CountableTextRow.TextRowItem(this.modifier, this.text, this.style, this.count, this.onClick, this.color, this.enabled, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}

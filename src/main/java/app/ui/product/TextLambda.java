/*
 * Holds the arguments for ProductTitleBlockKt.showTitle, including a long value, and replays that
 * call when invoked with a Composer and an ignored Integer.
 */
package app.ui.product;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final String label;
    public final long value;
    public final int flags;
    public final int extraFlags;

    public TextLambda(
            Modifier modifier,
            String text,
            String label,
            long value,
            int flags,
            int extraFlags) {
        this.modifier = modifier;
        this.text = text;
        this.label = label;
        this.value = value;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Shadows the flags field with its updated value, with bit 0 set, while extraFlags reaches
        // showTitle as stored.
        int flags = ComposeUtils.updateChangedFlags(this.flags | 1);
        ProductTitleBlockKt.showTitle(modifier, text, label, value, composer, flags, extraFlags);
        return Unit.INSTANCE;
    }
}

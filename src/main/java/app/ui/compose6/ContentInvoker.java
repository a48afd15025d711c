/*
 * Adapts a two-argument composable call into a HintRow call. The constructor captures the
 * modifier, flags, content lambda and changed mask, and invoke supplies the Composer from its
 * first argument.
 */
package app.ui.compose6;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentInvoker implements Function2 {
    public final Modifier modifier;
    public final int flags;
    public final Function0 content;
    public final int changedFlags;

    public ContentInvoker(int flags, int changedFlags, Modifier modifier, Function0 content) {
        this.modifier = modifier;
        this.flags = flags;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The first argument must be the Composer and the second a non-null Integer, which the
        // getClass call enforces; the Integer's value is otherwise ignored.
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // Bit 1 is forced onto the stored mask before it goes through updateChangedFlags, so a
        // stored 0 arrives as 1.
        int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        HintRowKt.HintRow(this.modifier, this.flags, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}

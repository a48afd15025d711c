/*
 * Adapts a two-argument composable call into an AnnotatedHintRow call, using the modifier, flags,
 * content lambda and changed mask captured by the constructor and the Composer passed as the first
 * argument.
 */
package app.ui.compose6;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentInvokerAlt implements Function2 {
    public final Modifier modifier;
    public final int flags;
    public final Function0 content;
    public final int changedFlags;

    public ContentInvokerAlt(int flags, int changedFlags, Modifier modifier, Function0 content) {
        this.modifier = modifier;
        this.flags = flags;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // The second argument must be a non-null Integer but is otherwise ignored. Bit 1 is forced
        // onto the stored mask, so a stored 0 arrives as 1.
        int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        AnnotatedHintRowKt.AnnotatedHintRow(this.modifier, this.flags, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}

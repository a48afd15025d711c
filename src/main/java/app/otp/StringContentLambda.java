/*
 * Composable content lambda that keeps a label, a color, a text style, a click callback and
 * changed flags, and draws them with StyledTextButton when invoked.
 */
package app.otp;

import androidx.compose.runtime.Composer;

import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.text.TextStyle;

public final class StringContentLambda implements Function2 {
    public final String label;
    public final long color;
    public final TextStyle style;
    public final Function0 onClick;
    public final int flags;

    public StringContentLambda(String label, long color, TextStyle style, Function0 onClick, int flags) {
        this.label = label;
        this.color = color;
        this.style = style;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags get their lowest bit set before updateChangedFlags; for example, flags
        // 6 becomes 7. The changedArg passed to invoke is only unboxed.
        int changedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
        StyledTextButtonCalls.StyledTextButton(this.label, this.color, this.style, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

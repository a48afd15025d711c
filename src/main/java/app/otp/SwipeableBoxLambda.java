/*
 * A restart lambda that calls ErrorScreensKt.showErrorWithRetry again with the captured modifier,
 * the two callbacks, a ParsedError and a CardState. It passes updateChangedFlags(flags | 1) as the
 * changed value and mask, unchanged, as the last argument.
 */
package app.otp;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.errors.ParsedError;
import app.ui.lambdas.ComposeUtils;
import bonus.CardState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwipeableBoxLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onDismiss;
    /**
     * Holds the ParsedError that invoke passes as the third argument.
     */
    public final ParsedError colors;
    public final Function0 onClick;
    /**
     * Holds the CardState that invoke passes as the fifth argument.
     */
    public final CardState textStyle;
    public final int flags;
    public final int mask;

    public SwipeableBoxLambda(Modifier modifier, Function0 onDismiss, ParsedError parsedError, Function0 onClick, CardState cardState, int flags, int mask) {
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.colors = parsedError;
        this.onClick = onClick;
        this.textStyle = cardState;
        this.flags = flags;
        this.mask = mask;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is only null-checked; the changed value comes from the stored flags with bit
        // 0 set.
        int changedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
        ErrorScreensKt.showErrorWithRetry(this.modifier, this.onDismiss, this.colors, this.onClick, this.textStyle, composer, changedFlags, this.mask);
        return Unit.INSTANCE;
    }
}

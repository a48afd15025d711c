/*
 * A restart lambda that calls OtpInputFieldKtKt.OtpInputField again with the captured text value,
 * change callback, modifier and count. It passes updateChangedFlags(maxCount | 1) as the changed
 * value and flags as the last argument.
 */
package app.otp;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.input.TextFieldValue;

public final class ModifierContent implements Function2 {
    public final TextFieldValue state;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final int count;
    public final int maxCount;
    public final int flags;

    public ModifierContent(TextFieldValue state, Function1 onValueChange, Modifier modifier, int count, int maxCount, int flags) {
        this.state = state;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.count = count;
        this.maxCount = maxCount;
        this.flags = flags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // maxCount, not flags, is ORed with 1 and converted into the changed value. changedArg is
        // only null-checked, so the caller's flags never reach OtpInputField.
        int changedFlags = ComposeUtils.updateChangedFlags(this.maxCount | 1);
        OtpInputFieldKtKt.OtpInputField(this.state, this.onValueChange, this.modifier, this.count, composer, changedFlags, this.flags);
        return Unit.INSTANCE;
    }
}

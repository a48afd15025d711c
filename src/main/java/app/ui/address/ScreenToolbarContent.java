/*
 * Replays ControlsKt.QuantityControl with the captured modifier and the onBack and onAction
 * callbacks as its second and third arguments, plus the Composer from the first invoke argument.
 */
package app.ui.address;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenToolbarContent implements Function2 {
    public final Modifier modifier;
    public final Function0 onBack;
    public final Function0 onAction;

    public ScreenToolbarContent(Modifier modifier, Function0 onBack, Function0 onAction, int changed) {
        this.modifier = modifier;
        this.onBack = onBack;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are fixed at ComposeUtils.r(1); the constructor's changed argument does not
        // reach this call.
        int $dirty = ComposeUtils.r(1);
        ControlsKt.QuantityControl(this.modifier, this.onBack, this.onAction, $composer, $dirty);
        return Unit.INSTANCE;
    }
}

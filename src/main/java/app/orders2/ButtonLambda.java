/*
 * Stores a modifier, an Order and a click callback so OrderAmount can be invoked again with a new
 * Composer.
 */
package app.orders2;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import suggestion.Order;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ButtonLambda implements Function2 {
    public final Modifier modifier;
    public final Order state;
    public final Function0 onClick;
    public final int flags;

    public ButtonLambda(Modifier modifier, Order state, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composer, final Object n) {
        Modifier adjacent = this.modifier;
        Order adjacent2 = this.state;
        Function0 adjacent3 = this.onClick;
        // Bit 1 is forced on before updateChangedFlags, so stored flags of 6 become 7.
        int p1 = flags | 1;

        // The Integer argument is unboxed only as a type check; its value does not affect the
        // flags.
        Composer currentComposer = (Composer)composer;
        ((Integer)n).intValue();
        int changedFlags = ComposeUtils.updateChangedFlags(p1);
        OrderAmountKt.OrderAmount(adjacent, adjacent2, adjacent3, currentComposer, changedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Stores the arguments of one QuantityStepper call together with its changed and defaults masks,
 * so that invoke can repeat the call when given a Composer as its first argument.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

/* Re-invokes QuantityStepper with the captured arguments. */
public final class QuantityStepperRestart implements Function2 {
    public final Modifier modifier;
    public final int quantity;
    /**
     * Each enable flag is stored apart from its callback, and both callbacks are forwarded
     * whatever the flags hold.
     */
    public final boolean canDecrease;
    public final boolean canIncrease;
    public final Function0 onDecrease;
    public final Function0 onIncrease;
    public final int changed;
    public final int defaults;
    
    public QuantityStepperRestart(final Modifier modifier, final int quantity, final boolean canDecrease, final boolean canIncrease, final Function0 onDecrease, final Function0 onIncrease, final int changed, final int defaults) {
        this.modifier = modifier;
        this.quantity = quantity;
        this.canDecrease = canDecrease;
        this.canIncrease = canIncrease;
        this.onDecrease = onDecrease;
        this.onIncrease = onIncrease;
        this.changed = changed;
        this.defaults = defaults;
    }
    
    /**
     * The second argument must be a non-null Number, or the cast or the getClass call throws; the
     * flags do not depend on its value.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Number)o2).getClass();
        // Bit 0 of the stored changed value is set before updateChangedFlags runs, so 2 becomes 3
        // while 3 stays 3; defaults is forwarded as captured.
        final int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        QuantityStepperKt.QuantityStepper(this.modifier, this.quantity, this.canDecrease, this.canIncrease, this.onDecrease, this.onIncrease, (Composer)o, flags, this.defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Stores the arguments of one StepperButton call so that invoke can repeat the call when given a
 * Composer. No defaults mask is stored, so the last argument is always 0.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

/* Re-invokes StepperButton with the captured arguments. */
public final class StepperButtonRestart implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final int iconRes;
    public final Function0 onClick;
    public final int changed;
    
    public StepperButtonRestart(final Modifier modifier, final boolean enabled, final int iconRes, final Function0 onClick, final int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.changed = changed;
    }
    
    /**
     * The second argument must be a non-null Number, or the cast or the getClass call throws.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Number)o2).getClass();
        // Bit 0 of the stored changed value is set before updateChangedFlags runs, so 6 becomes 7.
        final int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        QuantityStepperKt.StepperButton(this.modifier, this.enabled, this.iconRes, this.onClick, (Composer)o, flags, 0);
        return Unit.INSTANCE;
    }
}

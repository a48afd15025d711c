/*
 * Stores the arguments of one LoadingSpinner call together with its changed and defaults masks, so
 * that invoke can repeat the call when given a Composer as its first argument.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/* Re-invokes LoadingSpinner with the captured arguments. */
public final class LoadingSpinnerRestart implements Function2 {
    public final Modifier modifier;
    public final androidx.compose.ui.Alignment alignment;
    public final float size;
    public final float strokeWidth;
    public final long color;
    /**
     * An int forwarded unchanged; its effect is decided inside LoadingSpinner.
     */
    public final int variant;
    public final int changed;
    public final int defaults;
    
    public LoadingSpinnerRestart(final Modifier modifier, final androidx.compose.ui.Alignment alignment, final float size, final float strokeWidth, final long color, final int variant, final int changed, final int defaults) {
        this.modifier = modifier;
        this.alignment = alignment;
        this.size = size;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.variant = variant;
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
        // Bit 0 of the stored changed value is set before updateChangedFlags runs, so 2 becomes 3;
        // defaults is forwarded as captured.
        final int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        LoadingSpinnerKt.LoadingSpinner(this.modifier, this.alignment, this.size, this.strokeWidth, this.color, this.variant, (Composer)o, flags, this.defaults);
        return Unit.INSTANCE;
    }
}

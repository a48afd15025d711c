/*
 * Packs a checked state, an enabled state and a change callback into a Function2 that draws
 * ApplyButtonKt.ApplyButton when called with a composer and a changed value.
 */
package app.ui.controls;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleInvoker implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final Function0 onChange;

    public ToggleInvoker(boolean checked, boolean enabled, Function0 onChange, int flags) {
        this.checked = checked;
        this.enabled = enabled;
        this.onChange = onChange;
    }

    /**
     * checked, enabled and onChange reach ApplyButton unchanged and in that order; it always gets
     * RecomposeScopeImplKt.updateChangedFlags(1).
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        ApplyButtonKt.ApplyButton(this.checked, this.enabled, this.onChange, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

/*
 * Holds a modifier, a label and two booleans, and when invoked with a composer renders
 * LabeledSwitchRow with them in the stored order. The changed argument is unboxed and discarded,
 * and the row always receives updateChangedFlags(1) whatever value was passed.
 */
package app.ui.controls;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class FlagContent implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final boolean selected;

    public FlagContent(Modifier modifier, String text, boolean enabled, boolean selected, int flags) {
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        LabeledSwitchRowKt.LabeledSwitchRow(this.modifier, this.text, this.enabled, this.selected, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

/*
 * Captures a modifier, form state and changed mask so that invoke can repeat the CardFormHeader
 * call on the Composer it receives.
 */
package app.cardform;

import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class CardSelectorContent implements Function2 {
    public final AddNewCardFormData $state;
    public final int $$changed;
    public final Modifier $modifier;

    public CardSelectorContent(Modifier modifier, AddNewCardFormData state, int i) {
        this.$modifier = modifier;
        this.$state = state;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets bit 0 of the captured mask before updateChangedFlags adjusts it; the other
        // bits pass through as captured.
        CardFormSectionKt.CardFormHeader(this.$modifier, this.$state, composer2, ComposeUtils.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

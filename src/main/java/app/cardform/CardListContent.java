/*
 * Captures the arguments of one AnimatedCardForm call so the call can be repeated on any Composer
 * passed to invoke. The modifier, state, callbacks, loading flag and both masks are fixed at
 * construction and never change.
 */
package app.cardform;

import app.ui.lambdas.ComposeUtils;
import app.core.CardFormCallbacks;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class CardListContent implements Function2 {
    public final CardFormCallbacks $cardList;
    public final boolean $isLoading;
    public final AddNewCardFormData $state;
    public final int $$default;
    public final int $$changed;
    public final Modifier $modifier;

    public CardListContent(Modifier modifier, AddNewCardFormData state, CardFormCallbacks cardList, boolean isLoading, int i, int i2) {
        this.$modifier = modifier;
        this.$state = state;
        this.$cardList = cardList;
        this.$isLoading = isLoading;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is OR-ed into the stored changed mask before updateChangedFlags adjusts it; the
        // default mask goes through untouched as the last argument.
        CardFormSectionKt.AnimatedCardForm(this.$modifier, this.$state, this.$cardList, this.$isLoading, composer2, ComposeUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

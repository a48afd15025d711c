/*
 * Supplier that returns the current value of the owner's valueState on each call. Callers
 * therefore see later updates rather than a copy taken when the supplier was built.
 */
package app.productcard;

import androidx.compose.runtime.i1_2;

import kotlin.jvm.functions.Function0;

import app.productowner.ProductOwner;

public final class StateValueGetter implements Function0 {
    public final /* synthetic */ ProductOwner $state$inlined;

    public StateValueGetter(ProductOwner productOwner) {
        this.$state$inlined = productOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((i1_2) this.$state$inlined.valueState).getValue();
    }
}

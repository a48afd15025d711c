/*
 * Supplier that returns the current value of the owner's valueState on every call. Both kinds read
 * the same state in the same way, so kind does not change the result.
 */
package app.productcard;

import androidx.compose.runtime.i1_2;

import kotlin.jvm.functions.Function0;

import app.productowner.ProductOwner;

public final class StateValueSupplier implements Function0 {
    public final /* synthetic */ ProductOwner $state$inlined;
    public final /* synthetic */ int kind;

    public /* synthetic */ StateValueSupplier(ProductOwner productOwner, int i) {
        this.kind = i;
        this.$state$inlined = productOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state is read at call time, not when the supplier is created.
                return ((i1_2) this.$state$inlined.valueState).getValue();
            default:
                return ((i1_2) this.$state$inlined.valueState).getValue();
        }
    }
}

/*
 * Function that returns the owner's currentValue each time it is called, reading it at call time
 * rather than when the getter is built.
 */
package app.productcard;

import kotlin.jvm.functions.Function0;

import app.productowner.ProductOwner;

public final class ValueGetter implements Function0 {
    public final /* synthetic */ ProductOwner $state$inlined;

    public ValueGetter(ProductOwner productOwner) {
        this.$state$inlined = productOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.$state$inlined.currentValue();
    }
}

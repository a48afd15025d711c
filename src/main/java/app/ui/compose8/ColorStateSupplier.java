/*
 * Function0 that returns state.getCurrent() at each invoke, reading the value when called, not
 * when built.
 */
package app.ui.compose8;

import animation.ProductOwner;

import kotlin.jvm.functions.Function0;

public final class ColorStateSupplier implements Function0 {
    public final ProductOwner state;

    @Override
    public final Object invoke() {
        return this.state.getCurrent();
    }

    public ColorStateSupplier(ProductOwner state) {
        this.state = state;
    }
}

/*
 * Function0 that reads state.valueState on each invoke, casts it to i1_2 and returns getValue(). A
 * valueState of another type throws ClassCastException.
 */
package app.ui.compose8;

import androidx.compose.runtime.i1_2;

import animation.ProductOwner;

import kotlin.jvm.functions.Function0;

public final class TextValueSupplier implements Function0 {
    public final ProductOwner state;

    @Override
    public final Object invoke() {
        i1_2 stateValue = (i1_2) this.state.valueState;
        return stateValue.getValue();
    }

    public TextValueSupplier(ProductOwner state) {
        this.state = state;
    }
}

/*
 * Zero-argument callback with two uses, chosen by variant. Variant 0 builds a fresh
 * LazyGridScopeImpl by running the function currently held in the state; variant 1 writes false to
 * the state. For variant 0 the state must hold a Function1, or the cast throws.
 */
package app.lazygrid;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyGridScopeFactory implements Function0 {
    public final int variant;
    public final MutableState state;

    public LazyGridScopeFactory(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new LazyGridScopeImpl((Function1) this.state.getValue());
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

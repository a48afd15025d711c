/*
 * Function0 that returns the wrapped Transition's current state each time it is invoked, read live
 * rather than captured.
 */
package app.ui.compose8;

import androidx.compose.animation.core.Transition;

import kotlin.jvm.functions.Function0;

public final class ChipStateSupplier implements Function0 {
    public final Transition state;

    @Override
    public final Object invoke() {
        return this.state.getCurrentState();
    }

    public ChipStateSupplier(Transition state) {
        this.state = state;
    }
}

/*
 * Wraps a Transition so that each invoke returns its target state at that moment, not a value
 * captured at construction.
 */
package app.productcard;

import kotlin.jvm.functions.Function0;

import androidx.compose.animation.core.Transition;

public final class StateValueGetter implements Function0 {
    public final /* synthetic */ Transition $state$inlined;

    public StateValueGetter(Transition productOwner) {
        this.$state$inlined = productOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.$state$inlined.getTargetState();
    }
}

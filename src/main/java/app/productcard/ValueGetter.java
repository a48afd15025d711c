/*
 * Wraps a Transition and returns its current state on each invoke, meaning the state it is in now
 * rather than the one it is moving toward.
 */
package app.productcard;

import kotlin.jvm.functions.Function0;

import androidx.compose.animation.core.Transition;

public final class ValueGetter implements Function0 {
    public final /* synthetic */ Transition $state$inlined;

    public ValueGetter(Transition productOwner) {
        this.$state$inlined = productOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.$state$inlined.getCurrentState();
    }
}

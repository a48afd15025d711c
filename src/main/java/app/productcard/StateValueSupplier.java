/*
 * Reads a Transition's target state fresh on each invoke. The kind value is stored, but both
 * branches return the same thing, so it does not change the result.
 */
package app.productcard;

import kotlin.jvm.functions.Function0;

import androidx.compose.animation.core.Transition;

public final class StateValueSupplier implements Function0 {
    public final /* synthetic */ Transition $state$inlined;
    public final /* synthetic */ int kind;

    public /* synthetic */ StateValueSupplier(Transition productOwner, int i) {
        this.kind = i;
        this.$state$inlined = productOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.$state$inlined.getTargetState();
            default:
                return this.$state$inlined.getTargetState();
        }
    }
}

package app.productcard;

import kotlin.jvm.functions.Function0;

import androidx.compose.animation.core.Transition;

/**
 * Returns the owner's current value each time it is invoked.
 */
public final class ValueSupplier implements Function0 {

    public final Transition owner;

    public ValueSupplier(Transition owner) {
        this.owner = owner;
    }

    /**
     * Reads owner on every call, so a value changed after construction is still returned.
     */
    @Override
    public final Object invoke() {
        return owner.getCurrentState();
    }
}

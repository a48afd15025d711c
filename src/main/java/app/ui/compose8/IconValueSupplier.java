package app.ui.compose8;

import androidx.compose.animation.core.Transition;

import kotlin.jvm.functions.Function0;

public final class IconValueSupplier implements Function0 {
    public final Transition state;

    @Override
    public final Object invoke() {
        // valueState is the transition's target state, read on every call.
        return this.state.getTargetState();
    }

    public IconValueSupplier(Transition state) {
        this.state = state;
    }
}

/*
 * A no-argument callback that writes a fixed Float into a MutableState, but only when a
 * two-argument predicate, given the state's current value and that Float, returns true.
 */
package app.otp;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalSetter implements Function0 {
    public final Function2 predicate;
    public final MutableState state;
    public final Float value;

    public ConditionalSetter(Function2 predicate, MutableStateHolder state, Float value) {
        this.predicate = predicate;
        this.state = state;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.state;
        // The predicate's result is cast to Boolean, so it must return one or invoke fails with
        // ClassCastException; when it returns false the state keeps its value.
        if (((Boolean) this.predicate.invoke(mutableState.getValue(), this.value)).booleanValue()) {
            mutableState.setValue(this.value);
        }
        return Unit.INSTANCE;
    }
}

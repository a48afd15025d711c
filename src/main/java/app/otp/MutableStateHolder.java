/*
 * A MutableState backed by one plain field: getValue and component1 return it, setValue writes it,
 * and component2 returns a setter lambda that writes the same field.
 */
package app.otp;

import androidx.compose.runtime.MutableState;

public final class MutableStateHolder implements MutableState<Object> {
    public Object value;

    @Override // androidx.compose.runtime.State
    public final Object getValue() {
        return this.value;
    }

    @Override // androidx.compose.runtime.MutableState
    public final void setValue(Object value) {
        this.value = value;
    }

    @Override // androidx.compose.runtime.MutableState
    public final Object component1() {
        return this.value;
    }

    @Override // androidx.compose.runtime.MutableState
    public final kotlin.jvm.functions.Function1<Object, kotlin.Unit> component2() {
        // The lambda captures this holder, so a value it sets is what later getValue and
        // component1 calls return.
        return value -> {
            this.value = value;
            return kotlin.Unit.INSTANCE;
        };
    }
}

package app.ui.video2;

import androidx.compose.runtime.k1_2;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke builds a new value from the same stored flag. Nothing is cached between calls.
 */
public final class BooleanStateFactory implements Function0 {
    public final boolean initialValue;

    public BooleanStateFactory(boolean z) {
        this.initialValue = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return k1_2.f(this.initialValue, null, 2);
    }
}

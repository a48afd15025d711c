/*
 * Supplies value divided by 300 as a boxed Float on each call, so 150 gives 0.5.
 */
package app.ui.compose3;

import kotlin.jvm.functions.Function0;

public final class ScaledFloatSupplier implements Function0 {
    public final int value;

    public ScaledFloatSupplier(int i) {
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Float.valueOf(this.value / 300.0f);
    }
}

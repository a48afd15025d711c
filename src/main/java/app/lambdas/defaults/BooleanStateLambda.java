package app.lambdas.defaults;

import androidx.compose.runtime.k1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Only kind 2 yields a non-Unit result, from k1_2.f called with Boolean.FALSE as first argument.
 */
public final class BooleanStateLambda implements Function0 {
    public final int kind;

    public BooleanStateLambda(int i) {
        this.kind = i;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return k1_2.f(Boolean.FALSE, null, 2);
            case 3:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}

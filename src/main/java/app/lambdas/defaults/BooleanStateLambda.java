/*
 * A kind fixed at construction selects the branch in invoke. Kinds 0, 1, 3 and any unlisted value
 * simply return Unit.INSTANCE with no side effects.
 */
package app.lambdas.defaults;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Only kind 2 yields a non-Unit result, from mutableStateOf called with Boolean.FALSE as first argument.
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
                // Each call creates a new MutableState starting at false. Under the structural
                // equality policy, writing a value equal to the current one is not treated as a
                // change.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}

package app.productcard;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets a boolean compose state to a constant value on invocation.
 */
public final class BooleanStateSetter implements Function0 {

    /**
     * Kind selector:
     *   0 = set the state to `true`
     *   1 = set the state to `true`
     *   other = set the state to `false`
     */
    public final int kind;

    /** The compose-state holder to mutate. */
    public final MutableState state;

    public BooleanStateSetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 behave the same, and any other value, negatives included, writes false.
        // Each call writes its constant again, so the state never toggles.
        switch (kind) {
            case 0:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

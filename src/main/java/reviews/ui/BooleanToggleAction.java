/*
 * Runs one of two fixed updates on a Boolean MutableState when called as a no-argument function,
 * and returns Unit.
 */
package reviews.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanToggleAction implements Function0 {

    public final int kind;
    public final MutableState state;

    public BooleanToggleAction(MutableState state, int kind) {
        super();
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Kind 0 flips the stored value, so true becomes false; every other kind sets it to false.
        // The state must hold a non-null Boolean, or the cast and unboxing fail.
        switch (this.kind) {
            case 0: {
                MutableState state = this.state;
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            default: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}

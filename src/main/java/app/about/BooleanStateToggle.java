/*
 * A no-argument callback that changes a Boolean compose state: the kind fixed at construction
 * decides whether each call flips the stored value or forces it to false, and every call returns
 * Unit.
 */
package app.about;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateToggle implements Function0 {

    public final MutableState state;
    public final int kind;

    public BooleanStateToggle(MutableState state, int n) {
        this.kind = n;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 1 and 2 always write false; kind 0 and every other kind read the current value and
        // store its negation, so true becomes false and false becomes true.
        switch (this.kind) {
            case 0: {
                boolean z = !((Boolean) this.state.getValue()).booleanValue();
                this.state.setValue(z);
                return Unit.INSTANCE;
            }
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default: {
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
        }
    }
}

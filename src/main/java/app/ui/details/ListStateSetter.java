/*
 * Acts as a one-argument callback over a captured object whose type depends on kind. Kind 0
 * indexes it as a List and returns null. Any other kind writes the argument into it as a
 * MutableState and returns Unit.INSTANCE.
 */
package app.ui.details;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListStateSetter implements Function1 {
    public final int kind;
    public final Object state;

    public ListStateSetter(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                ((List) this.state).get(((Number) o).intValue());
                return null;
            default:
                ((MutableState) this.state).setValue(o);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Wraps a callback as a no-argument action whose behaviour the constructor picks through kind.
 * Kind 0 calls a Function1 with the negated flag, and kind 1 calls a Function0 only when the flag
 * is true.
 */
package settings;

import kotlin.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final Function callback;
    public final boolean flag;

    public ToggleAction(Function1 function1, boolean z) {
        this.kind = 0;
        this.callback = function1;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.callback).invoke(Boolean.valueOf(!this.flag));
                return Unit.INSTANCE;
            default:
                // Reached only for kind 1, since the two constructors set kind to 0 or 1; with
                // flag=false nothing runs, but Unit is still returned.
                Function0 action = (Function0) this.callback;
                if (this.flag) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }

    public ToggleAction(boolean z, Function0 function0) {
        this.kind = 1;
        this.flag = z;
        this.callback = function0;
    }
}

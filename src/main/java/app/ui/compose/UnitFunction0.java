/*
 * Wraps a Function0 so that invoking it runs the target and returns Unit, discarding whatever the
 * target returns. Every kind, including unknown codes, takes the same path, so kind has no effect
 * on behaviour.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitFunction0 implements Function0 {
    public final int kind;
    public final Function0 target;

    public UnitFunction0(Function0 function0, int kind) {
        this.kind = kind;
        this.target = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.invoke();
                return Unit.INSTANCE;
            case 1:
                this.target.invoke();
                return Unit.INSTANCE;
            case 2:
                this.target.invoke();
                return Unit.INSTANCE;
            default:
                this.target.invoke();
                return Unit.INSTANCE;
        }
    }
}

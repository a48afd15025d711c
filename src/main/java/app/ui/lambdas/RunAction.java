package app.ui.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that invokes the wrapped action and returns Unit; every kind, including the default,
 * runs the same two steps, so kind does not change the result.
 */
public final class RunAction implements Function0 {
    public final Function0 action;
    public final int kind;

    /**
     * function0 is stored without a null check, so a null action fails only when invoke runs.
     */
    public RunAction(Function0 function0, int i) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {

            case 0:
                this.action.invoke();
                return Unit.INSTANCE;

            case 1:
                this.action.invoke();
                return Unit.INSTANCE;

            case 2:
                this.action.invoke();
                return Unit.INSTANCE;

            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}

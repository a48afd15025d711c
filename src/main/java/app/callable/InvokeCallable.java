package app.callable;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

/**
 * Callable that delegates to the wrapped action's invoke().
 */
public final class InvokeCallable implements Callable {
    public final Function0 action;

    public InvokeCallable(Function0 action) {
        this.action = action;
    }

    /**
     * Returns whatever the action's invoke() returns and lets its exceptions propagate.
     */
    @Override
    public final Object call() {
        return action.invoke();
    }
}

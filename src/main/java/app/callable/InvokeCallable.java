package app.callable;

import java.util.concurrent.Callable;

/**
 * Callable that delegates to the wrapped action's invoke().
 */
public final class InvokeCallable implements Callable {
    public final CityEvent action;

    public InvokeCallable(CityEvent action) {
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

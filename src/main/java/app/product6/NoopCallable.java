/*
 * A Callable that does nothing and returns Kotlin's Unit singleton.
 */
package app.product6;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class NoopCallable implements Callable {
    @Override
    public final Object call() {
        return Unit.INSTANCE;
    }
}

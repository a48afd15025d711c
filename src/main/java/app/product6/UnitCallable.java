/*
 * A Callable with no side effects that returns Kotlin's Unit singleton.
 */
package app.product6;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UnitCallable implements Callable {

    @Override
    public final Object call() {
        return Unit.INSTANCE;
    }
}

/*
 * Routes errors and scheduler lookups through shared static hooks. requireScheduler runs a
 * Callable and insists on a non-null Scheduler, turning any failure into an unchecked throw.
 * deliverError normalises the error and offers it to errorHandler. It falls back to printing the
 * error and passing it to the current thread's uncaught-exception handler when no handler is set
 * or when the handler itself throws.
 */
package app.dortetor;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.util.ExceptionHelper;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public final class PluginHooks {

    /**
     * Process-wide error sink. Null means deliverError goes straight to the fallback. It is
     * volatile so a handler set on one thread is seen by deliverError running on another.
     */
    public static volatile Consumer<? super Throwable> errorHandler;

    public static Scheduler requireScheduler(Callable<Scheduler> callable) {
        try {
            Object callResult = callable.call();
            ObjectHelper.requireNonNull(callResult, "Scheduler Callable result can't be null");
            return (Scheduler) callResult;
        } catch (Throwable throwable) {
            throw ExceptionHelper.wrapOrThrow(throwable);
        }
    }

    public static void deliverError(Throwable throwable) {
        // The field is read once into a local, so a concurrent change to it can't swap or null the
        // handler between the null check and the call.
        Consumer<? super Throwable> consumerAdapter = errorHandler;
        // A null error becomes a NullPointerException. Any type outside the listed set is wrapped
        // in UndeliverableException, with the original kept as the cause.
        if (throwable == null) {
            throwable = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(throwable instanceof OnErrorNotImplementedException)
                && !(throwable instanceof MissingBackpressureException)
                && !(throwable instanceof IllegalStateException)
                && !(throwable instanceof NullPointerException)
                && !(throwable instanceof IllegalArgumentException)
                && !(throwable instanceof CompositeException)) {
            throwable = new UndeliverableException(throwable);
        }
        if (consumerAdapter != null) {
            try {
                consumerAdapter.accept(throwable);
                // A normal return from the handler ends delivery. The fallback below runs only
                // when there is no handler or after it throws.
                return;
            } catch (Throwable handlerFailure) {
                // The handler's own failure is printed and reported first. Control then falls
                // through, so the original error is also printed and reported, giving two
                // uncaught-handler calls.
                handlerFailure.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, handlerFailure);
            }
        }
        throwable.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, throwable);
    }
}

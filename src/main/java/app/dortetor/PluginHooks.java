package app.dortetor;

import io.reactivex.functions.Consumer;

import checks.ObjectHelper;

import errors.ExceptionHelper;

import exceptions.CompositeException;
import exceptions.FetchOrdersContinuation;
import exceptions.FetchRewardContinuation;
import exceptions.FilterType;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

/**
 * Global hooks for scheduler creation and for errors that no subscriber can take. errorHandler is
 * read once per delivery.
 */
public final class PluginHooks {

    /**
     * Volatile so that a handler set on one thread is seen by deliverError on any thread. Null
     * means no handler is installed.
     */
    public static volatile Consumer<? super Throwable> errorHandler;

    /**
     * A null result, or anything the callable throws, goes through ExceptionHelper.wrapOrThrow and
     * is rethrown. No null scheduler is ever returned.
     */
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
        Consumer<? super Throwable> consumerAdapter = errorHandler;
        // A null error becomes a NullPointerException. Any type outside the listed set is wrapped
        // in FilterType, with the original kept as the cause.
        if (throwable == null) {
            throwable = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(throwable instanceof FetchRewardContinuation)
                && !(throwable instanceof FetchOrdersContinuation)
                && !(throwable instanceof IllegalStateException)
                && !(throwable instanceof NullPointerException)
                && !(throwable instanceof IllegalArgumentException)
                && !(throwable instanceof CompositeException)) {
            throwable = new FilterType("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | " + throwable, throwable);
        }
        if (consumerAdapter != null) {
            try {
                consumerAdapter.accept(throwable);
                return;
            } catch (Throwable handlerFailure) {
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

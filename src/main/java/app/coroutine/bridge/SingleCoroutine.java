/*
 * Coroutine that reports its outcome to an RxJava SingleEmitter: a completed value goes to
 * onSuccess, and a cancellation or failure goes to tryOnError. If the emitter refuses the error or
 * throws, any error that is not a cancellation goes to PluginHooks.deliverError. If that hook
 * throws too, the error goes to the coroutine exception handler of the context.
 */
package app.coroutine.bridge;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import kotlin.ExceptionsKt;

import app.dortetor.PluginHooks;

import io.reactivex.SingleEmitter;

public final class SingleCoroutine<T> extends AbstractCoroutine<T> {

    public final SingleEmitter observer;

    public SingleCoroutine(CoroutineContext parentContext, SingleEmitter observer) {
        // The arguments are the parent context, initParentJob false and active true, so the
        // coroutine starts in the active state.
        super(parentContext, false, true);
        this.observer = observer;
    }

    @Override
    public final void onCancelled(Throwable cause, boolean handled) {
        try {
            // tryOnError returns false once the emitter is disposed or terminated, and only then
            // does the cause go on to the hooks below.
            if (this.observer.tryOnError(cause)) {
                return;
            }
        } catch (Throwable e) {
            ExceptionsKt.addSuppressed(cause, e);
        }
        if (!(cause instanceof CancellationException)) {
            try {
                PluginHooks.deliverError(cause);
            } catch (Throwable e) {
                ExceptionsKt.addSuppressed(cause, e);
                CoroutineExceptionHandlerKt.handleCoroutineException(this.getContext(), cause);
            }
        }
    }

    @Override
    public final void onCompleted(T value) {
        try {
            this.observer.onSuccess(value);
        } catch (Throwable e) {
            if (!(e instanceof CancellationException)) {
                try {
                    PluginHooks.deliverError(e);
                } catch (Throwable e2) {
                    ExceptionsKt.addSuppressed(e, e2);
                    CoroutineExceptionHandlerKt.handleCoroutineException(this.getContext(), e);
                }
            }
        }
    }
}

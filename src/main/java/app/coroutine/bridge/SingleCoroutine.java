package app.coroutine.bridge;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import coroutines.BaseCoroutine;
import coroutines.CoroutineExceptions;

import errors.ComposeErrors;

import app.dortetor.PluginHooks;

import singles.CreatedSingle;

public final class SingleCoroutine<T> extends BaseCoroutine<T> {

    public final CreatedSingle.Emitter observer;

    public SingleCoroutine(CoroutineContext parentContext, CreatedSingle.Emitter observer) {
        super(parentContext, false, true);
        this.observer = observer;
    }

    /**
     * If the emitter does not accept the cause, anything other than a cancellation goes to the
     * plugin hook. If the hook also throws, the hook's failure is attached as suppressed and the
     * cause goes to the coroutine context's exception handler.
     */
    @Override
    public final void onCancelled(Throwable cause, boolean handled) {
        try {
            if (this.observer.tryError(cause)) {
                return;
            }
        } catch (Throwable e) {
            ComposeErrors.addSuppressed(cause, e);
        }
        if (!(cause instanceof CancellationException)) {
            try {
                PluginHooks.deliverError(cause);
            } catch (Throwable e) {
                ComposeErrors.addSuppressed(cause, e);
                CoroutineExceptions.handle(this.context, cause);
            }
        }
    }

    /**
     * A throw from the observer's success callback is routed like an undelivered cause. A
     * cancellation thrown there is dropped.
     */
    @Override
    public final void onCompleted(T value) {
        try {
            this.observer.onSuccess(value);
        } catch (Throwable e) {
            if (!(e instanceof CancellationException)) {
                try {
                    PluginHooks.deliverError(e);
                } catch (Throwable e2) {
                    ComposeErrors.addSuppressed(e, e2);
                    CoroutineExceptions.handle(this.context, e);
                }
            }
        }
    }
}

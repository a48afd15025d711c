/*
 * Wraps an RxJava Cancellable as a Disposable whose disposal clears the stored reference and calls
 * cancel on what was there; a null reference means disposed.
 */
package app.disposables;

import app.interaction.SharedUtils;
import app.dortetor.PluginHooks;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.functions.Cancellable;

public final class CancellableDisposable extends AtomicReference<Cancellable> implements Disposable {
    @Override
    public void dispose() {
        if (this.get() == null) return;
        Cancellable sub;
        // getAndSet hands the Cancellable to only one of several racing callers, so cancel runs at
        // most once.
        if ((sub = this.getAndSet(null)) == null) return;
        try {
            sub.cancel();
        } catch (Exception e) {
            // Any exception from cancel goes first to SharedUtils.rethrowFatal, then to
            // PluginHooks.deliverError.
            SharedUtils.rethrowFatal(e);
            PluginHooks.deliverError(e);
        }
    }

    @Override
    public boolean isDisposed() {
        return this.get() == null;
    }

    public CancellableDisposable(Object s) {
        // A null argument makes the instance start out already disposed.
        super((Cancellable) s);
    }
}

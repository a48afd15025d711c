/*
 * Holds one Disposable in an atomic reference and delegates both disposal and the disposed check
 * to RxJava's DisposableHelper.
 */
package app.disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable extends AtomicReference<Disposable> implements Disposable {
    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Only the current value is inspected, so no lock is taken.
        return DisposableHelper.isDisposed(this.get());
    }
}

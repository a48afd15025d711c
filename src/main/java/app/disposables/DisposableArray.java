/*
 * Fixed-size set of disposable slots, each swapped atomically; DisposableHelper.DISPOSED in a slot
 * marks it closed, and slot 0 alone decides whether the whole array reports disposed.
 */
package app.disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class DisposableArray extends AtomicReferenceArray<Disposable> implements Disposable {
    public final boolean replace(int idx, Disposable d) {
        Disposable current;
        while (true) {
            current = this.get(idx);
            // A slot already DISPOSED gets the new disposable disposed instead of stored; the loop
            // repeats only when a concurrent swap beats the compare-and-set.
            if (current == DisposableHelper.DISPOSED) {
                d.dispose();
                return false;
            }
            if (this.compareAndSet(idx, current, d)) break;
        }
        if (current != null) {
            current.dispose();
        }
        return true;
    }

    @Override
    public void dispose() {
        // Each slot is set to DISPOSED with getAndSet, so each previous occupant is disposed by
        // one caller only.
        if (this.get(0) != DisposableHelper.DISPOSED) {
            int len = this.length();
            for (int i = 0; i < len; ++i) {
                if (this.get(i) == DisposableHelper.DISPOSED) continue;
                Disposable d = this.getAndSet(i, DisposableHelper.DISPOSED);
                if (d == DisposableHelper.DISPOSED || d == null) continue;
                d.dispose();
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return this.get(0) == DisposableHelper.DISPOSED;
    }

    public DisposableArray(int length) {
        super(length);
    }
}

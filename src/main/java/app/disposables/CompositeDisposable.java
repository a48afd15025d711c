/*
 * Holds a lazily created list of disposables and disposes them together, at most once. The
 * volatile disposed flag is checked before the lock and again inside it, so add and remove skip
 * locking once disposed. dispose sets the flag and detaches the list under the lock, then disposes
 * the entries outside it. A disposable added after that point is disposed at once instead of
 * stored.
 */
package app.disposables;

import app.interaction.SharedUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    public LinkedList disposables;
    public volatile boolean disposed;

    @Override
    public boolean removeAndDispose(Disposable d) {
        // Only a disposable that was found and removed is disposed here; remove itself never
        // disposes.
        if (this.remove(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Disposable d) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    LinkedList ds = this.disposables;
                    if (ds == null) {
                        ds = new LinkedList();
                        this.disposables = ds;
                    }
                    ds.add(d);
                    return true;
                }
            }
        }
        // Reached when the container is already disposed, so the caller's disposable is not left
        // live.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable d) {
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            List<Disposable> ds = this.disposables;
            if (ds == null || !ds.remove(d)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void dispose() {
        List<Disposable> ds;
        if (this.disposed) return;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            ds = this.disposables;
            // Nulling the list under the lock hands it to this one caller; later adds see disposed
            // and never touch it.
            this.disposables = null;
        }
        this.dispose(ds);
    }

    private void dispose(List<Disposable> ds) {
        if (ds == null) {
            return;
        }
        List<Throwable> errors = null;
        // Every entry is disposed even if an earlier one throws; with three entries where the
        // first and third throw, the second still runs and both errors are collected.
        for (Disposable d : ds) {
            try {
                d.dispose();
            } catch (Throwable e) {
                SharedUtils.rethrowFatal(e);
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(e);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                Throwable e = errors.get(0);
                throw ExceptionHelper.wrapOrThrow(e);
            }
            CompositeException cex = new CompositeException(errors);
            throw cex;
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}

/*
 * Contract for adding, removing, and removing-then-disposing Disposables kept by one container.
 */
package app.disposables;

import io.reactivex.disposables.Disposable;

public interface DisposableContainer {
    boolean removeAndDispose(Disposable disposable);

    boolean add(Disposable disposable);

    boolean remove(Disposable disposable);
}

/*
 * Indexed queue that can also be disposed as an Rx Disposable.
 */
package kd;

import io.reactivex.disposables.Disposable;

public interface DisposableIndexedQueue<T> extends IndexedQueue<T>, Disposable {
}

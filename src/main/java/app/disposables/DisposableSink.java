package app.disposables;

import io.reactivex.disposables.Disposable;

/**
 * Takes disposables to hold; the single method takes each one.
 */
public interface DisposableSink {
    /**
     * Adds the disposable.
     * @param disposable the disposable to add
     */
    void add(Disposable disposable);
}

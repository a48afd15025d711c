/*
 * Abstract RxJava Flowable with no members; subclasses must implement subscribeActual.
 */
package app.rx.flow;

import io.reactivex.Flowable;

public abstract class ReactiveSource<T> extends Flowable<T> {
}

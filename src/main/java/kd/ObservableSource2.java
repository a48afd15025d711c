/*
 * Anything that can present its values as an RxJava Observable.
 */
package kd;

import io.reactivex.Observable;

public interface ObservableSource2<T> {
    Observable<T> toObservable();
}

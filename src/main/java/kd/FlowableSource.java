/*
 * Anything that can present its values as an RxJava Flowable.
 */
package kd;

import io.reactivex.Flowable;

public interface FlowableSource<T> {
    Flowable<T> toFlowable();
}

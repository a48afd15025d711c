/*
 * Lets an RxJava Cancellable stop a SingleCoroutine: cancel() calls cancelCoroutine on the held
 * coroutine and passes null as the cause.
 */
package app.coroutine.bridge;

import io.reactivex.functions.Cancellable;

public final class CancelHandle implements Cancellable {
    public final SingleCoroutine coroutine;

    public CancelHandle(SingleCoroutine singleCoroutine) {
        this.coroutine = singleCoroutine;
    }

    @Override
    public final void cancel() {
        SingleCoroutine singleCoroutine = this.coroutine;
        singleCoroutine.cancelCoroutine(null);
    }
}

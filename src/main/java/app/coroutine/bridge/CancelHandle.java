package app.coroutine.bridge;

import reactive.ReactiveSubscription;

/**
 * Cancelling this subscription cancels the backing coroutine, passing no cause.
 */
public final class CancelHandle implements ReactiveSubscription {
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

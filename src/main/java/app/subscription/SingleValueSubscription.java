package app.subscription;

import org.reactivestreams.Subscriber;

import kd.LifecycleIndexedQueue;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subscription wrapping a single value and signaling it on the first valid request
 * in a thread-safe manner, supporting cancellation.
 *
 * @param <T> the value type
 */
public final class SingleValueSubscription<T> extends AtomicInteger implements LifecycleIndexedQueue<T> {
    /** The downstream Subscriber to emit the value with. */
    public final Subscriber<? super T> downstream;

    /** The value to be emitted on the first request. */
    public final T value;

    /** The value has not been emitted yet. */
    static final int PENDING = 0;
    /** The value has been emitted or consumed. */
    static final int EMITTED = 1;
    /** The subscription has been cancelled. */
    static final int CANCELLED = 2;

    /**
     * Creates a SingleValueSubscription with the downstream Subscriber and value.
     *
     * @param subscriber the downstream Subscriber to emit the value with
     * @param value the value to emit
     */
    public SingleValueSubscription(Subscriber<? super T> subscriber, T value) {
        this.downstream = subscriber;
        this.value = value;
    }

    @Override
    public int indexOf(int key) {
        // Always returns 1 for any key and leaves the state unchanged.
        return 1;
    }

    @Override
    public boolean offer(T value) {
        // should not be called
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean isEmpty() {
        // Empty once the value was emitted, polled, cleared or cancelled.
        return get() != PENDING;
    }

    @Override
    public void clear() {
        lazySet(EMITTED);
    }

    @Override
    public T poll() {
        // Returns the value at most once; later calls return null.
        if (get() == PENDING) {
            lazySet(EMITTED);
            return value;
        }
        return null;
    }

    @Override
    public void request(long n) {
        if (io.reactivex.internal.subscriptions.SubscriptionHelper.validate(n)) {
            // The CAS from PENDING lets only the first valid request emit; later or concurrent
            // requests do nothing.
            if (compareAndSet(PENDING, EMITTED)) {
                T v = value;
                Subscriber<? super T> subscriber = downstream;
                subscriber.onNext(v);
                // Cancellation during onNext suppresses onComplete.
                if (get() != CANCELLED) {
                    subscriber.onComplete();
                }
            }
        }
    }

    @Override
    public void cancel() {
        // Overwrites any state, including EMITTED.
        lazySet(CANCELLED);
    }
}

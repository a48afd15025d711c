package app.subscription;

import kd.LifecycleIndexedQueue;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Base for subscriptions' queues based on AtomicLong
 */
public abstract class AtomicLongQueue<T> extends AtomicLong implements LifecycleIndexedQueue<T> {

    /**
     * Final and always throws, so no subclass can accept values through offer.
     */
    @Override
    public final boolean offer(T value) {
        // should not be called
        throw new UnsupportedOperationException("Should not be called!");
    }
}

package app.subscription;

import org.reactivestreams.Subscriber;

/**
 * A DeferredScalarSubscription specialized for single values.
 */
public class DeferredSingleSubscription<T> extends AtomicIntQueue<T> {

    public final Subscriber<? super T> downstream;
    public T item;
    /** No request, no value. */
    static final int STATE_NO_REQUEST_NO_VALUE = 0;
    /** Has request, no value. */
    static final int STATE_HAS_REQUEST_NO_VALUE = 2;
    /** No request, has value. */
    static final int STATE_NO_REQUEST_HAS_VALUE = 1;
    /**
     * The state is stored as bits: 1 means a value is present and 2 means a request arrived. State
     * 3 is reached by whichever of the two comes second, and that caller emits.
     */
    static final int STATE_HAS_REQUEST_HAS_VALUE = 3;
    /** State after cancellation. */
    static final int CANCELLED = 4;

    public DeferredSingleSubscription(Subscriber<? super T> subscriber) {
        this.downstream = subscriber;
    }

    /**
     * Moves to CANCELLED and drops the stored item, so a later signal() emits nothing.
     */
    @Override
    public void cancel() {
        set(CANCELLED);
        item = null;
    }

    /**
     * Moves to state 8, which makes signal() store the item and emit it. Returns 2 for any key.
     */
    @Override
    public final int indexOf(int key) {
        lazySet(8);
        return 2;
    }

    @Override
    public final boolean isEmpty() {
        // Only state 16 holds an item that poll() can return.
        return get() != 16;
    }

    @Override
    public final void clear() {
        lazySet(32);
        this.item = null;
    }

    /**
     * Returns the item at most once: state 16 moves to 32 and the field is cleared.
     */
    @Override
    public final T poll() {
        if (get() == 16) {
            lazySet(32);
            T item = this.item;
            this.item = null;
            return item;
        }
        return null;
    }

    @Override
    public final void request(long n) {
        if (io.reactivex.internal.subscriptions.SubscriptionHelper.validate(n)) {
            int state;
            do {
                state = get();
                // Any bit other than 1 set means a request was already recorded, the value was
                // emitted, or another mode is active.
                if ((state & ~STATE_NO_REQUEST_HAS_VALUE) != 0) {
                    // either modes are set or we are in the final state of completion
                    return;
                }
                // we just reached 1, we can emit the value
                if (state == STATE_NO_REQUEST_HAS_VALUE) {
                    // The CAS lets only one caller win the move from 1 to 3, so onNext runs at
                    // most once.
                    if (compareAndSet(STATE_NO_REQUEST_HAS_VALUE, STATE_HAS_REQUEST_HAS_VALUE)) {
                        T item = this.item;
                        if (item != null) {
                            this.item = null;
                            downstream.onNext(item);
                            // Skips onComplete if the downstream cancelled during onNext.
                            if (get() != CANCELLED) {
                                downstream.onComplete();
                            }
                        }
                    }
                    return;
                }
            } while (!compareAndSet(STATE_NO_REQUEST_NO_VALUE, STATE_HAS_REQUEST_NO_VALUE));
        }
    }

    /**
     * Emits at once if a request is pending, otherwise stores the value until request() arrives.
     */
    public final void signal(T value) {
        int state = get();
        for (; ;) {
            if (state == 8) {
                item = value;
                lazySet(16);
                downstream.onNext(value);
                if (get() != CANCELLED) {
                    downstream.onComplete();
                }
                return;
            }
            // Any state other than 0 or 2 drops the value.
            if ((state & ~STATE_HAS_REQUEST_NO_VALUE) != 0) {
                return;
            }
            // one of the states 0 or 2
            if (state == STATE_HAS_REQUEST_NO_VALUE) {
                // Moves to 3 before emitting so later request() calls return early.
                lazySet(STATE_HAS_REQUEST_HAS_VALUE);
                downstream.onNext(value);
                if (get() != CANCELLED) {
                    downstream.onComplete();
                }
                return;
            }
            // state is zero, no request and no value, next is the has-value state
            item = value;
            if (compareAndSet(STATE_NO_REQUEST_NO_VALUE, STATE_NO_REQUEST_HAS_VALUE)) {
                break;
            }
            state = get();
            // If cancelled meanwhile, the stored item is dropped; otherwise the loop rereads the
            // state, for example 2 after a request.
            if (state == CANCELLED) {
                this.item = null;
                return;
            }
        }
    }

    public void onSuccess(T value) {
        signal(value);
    }
}

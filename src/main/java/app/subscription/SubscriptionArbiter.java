/*
 * Lets one downstream switch between upstream Subscriptions while keeping demand accounting right.
 * The AtomicInteger value is a work counter: whoever moves it from 0 to 1 may change upstream and
 * requested directly. Other callers park their change in pendingSubscription, pendingRequests or
 * pendingProduced and call drain, and the owner's drainLoop applies it before leaving.
 */
package app.subscription;

import io.reactivex.exceptions.ProtocolViolationException;
import app.dortetor.PluginHooks;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.BackpressureHelper;

import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A Subscription that can take other Subscription instances and request from the current
 * Subscription in a serialized fashion, accumulating requests until the current Subscription
 * is set.
 */
public class SubscriptionArbiter extends AtomicInteger implements Subscription {

    public final AtomicReference<Subscription> pendingSubscription;

    public final AtomicLong pendingRequests;

    public final AtomicLong pendingProduced;

    public Subscription upstream;

    public volatile boolean cancelled;

    public long requested;

    /**
     * Set once the requested amount reached Long.MAX_VALUE.
     */
    public boolean unbounded;

    public SubscriptionArbiter() {
        super();
        this.pendingSubscription = new AtomicReference<>();
        this.pendingRequests = new AtomicLong();
        this.pendingProduced = new AtomicLong();
    }

    public void setSubscription(Subscription s) {
        replaceSubscription(s);
    }

    @Override
    public void request(long n) {
        if (io.reactivex.internal.subscriptions.SubscriptionHelper.validate(n)) {
            // Once demand is unbounded, nothing more is tracked or forwarded, so further requests
            // are dropped.
            if (unbounded) {
                return;
            }
            // Fast path: holding the counter lets this call update requested in place. For
            // example, 5 plus n=3 gives 8, while 5 plus Long.MAX_VALUE caps at Long.MAX_VALUE and
            // sets unbounded.
            if (get() == 0 && compareAndSet(0, 1)) {
                long r = requested;

                if (r != Long.MAX_VALUE) {
                    r = BackpressureHelper.addCap(r, n);
                    requested = r;
                    if (r == Long.MAX_VALUE) {
                        unbounded = true;
                    }
                }
                Subscription current = upstream;
                // Work that other threads queued while this one held the counter is applied before
                // upstream is asked.
                if (decrementAndGet() != 0) {
                    drainLoop();
                }

                if (current != null) {
                    current.request(n);
                }

                return;
            }

            // Slow path: another thread holds the counter, so the amount is parked in
            // pendingRequests for drainLoop to forward.
            BackpressureHelper.add(pendingRequests, n);
            drain();
        }
    }

    @Override
    public void cancel() {
        if (!cancelled) {
            cancelled = true;
            drain();
        }
    }

    public final void drain() {
        // Only the caller that moves the counter from 0 runs the loop; other callers just bump it,
        // so the running loop makes one more pass.
        if (getAndIncrement() != 0) {
            return;
        }
        drainLoop();
    }

    public final void drainLoop() {
        long requestAmount = 0L;
        Subscription requestTarget = null;

        int missed = 1;
        for (; ; ) {

            Subscription ps = pendingSubscription.get();
            if (ps != null) {
                ps = pendingSubscription.getAndSet(null);
            }

            long pr = pendingRequests.get();
            if (pr != 0L) {
                pr = pendingRequests.getAndSet(0L);
            }

            long pp = pendingProduced.get();
            if (pp != 0L) {
                pp = pendingProduced.getAndSet(0L);
            }

            Subscription a = upstream;

            if (cancelled) {
                if (a != null) {
                    a.cancel();
                    upstream = null;
                }
                if (ps != null) {
                    ps.cancel();
                }
            } else {
                // Example: requested 10, pending requests 5 and pending produced 12 give 10+5-12 =
                // 3. If produced exceeds the total, the excess is reported and requested clamps to
                // 0.
                long r = requested;
                // if requests have been issued
                if (r != Long.MAX_VALUE) {
                    long u = BackpressureHelper.addCap(r, pr);

                    if (u != Long.MAX_VALUE) {
                        u -= pp;
                        if (u < 0L) {
                            reportMoreProduced(u);
                            u = 0;
                        }
                        r = u;
                    } else {
                        r = u;
                    }
                    requested = r;
                }


                // A newly installed subscription gets the whole remaining demand r, since it has
                // not been asked for anything yet. Without one, only the newly queued pr goes to
                // the existing upstream.
                if (ps != null) {

                    upstream = ps;

                    if (r != 0L) {
                        requestAmount = BackpressureHelper.addCap(requestAmount, r);
                        requestTarget = ps;
                    }
                } else {
                    if (a != null && pr != 0L) {
                        requestAmount = BackpressureHelper.addCap(requestAmount, pr);
                        requestTarget = a;
                    }
                }
            }

            // Subtracting the handled count shows whether more work arrived meanwhile; the
            // upstream request is sent only after the loop releases the counter.
            missed = addAndGet(-missed);
            if (missed == 0) {
                if (requestAmount != 0L) {
                    requestTarget.request(requestAmount);
                }
                return;
            }
        }
    }

    public final void produced(long n) {
        if (unbounded) {
            return;
        }
        // Same fast and slow split as request. For example, requested 8 and produced 3 leaves 5,
        // while producing 10 reports -2 and stores 0.
        if (get() == 0 && compareAndSet(0, 1)) {
            long r = requested;

            if (r != Long.MAX_VALUE) {
                long u = r - n;
                if (u < 0L) {
                    reportMoreProduced(u);
                    u = 0;
                }
                requested = u;
            }

            if (decrementAndGet() != 0) {
                drainLoop();
            }
            return;
        }

        BackpressureHelper.add(pendingProduced, n);
        drain();
    }

    private void reportMoreProduced(long n) {
        PluginHooks.deliverError(new ProtocolViolationException("More produced than requested: " + n));
    }

    public final void replaceSubscription(Subscription newSubscription) {
        if (cancelled) {
            newSubscription.cancel();
            return;
        }
        ObjectHelper.requireNonNull(newSubscription, "s is null");

        // When this call holds the counter, upstream is swapped directly and then asked for the
        // remaining requested amount once queued work is drained.
        if (get() == 0 && compareAndSet(0, 1)) {
            upstream = newSubscription;

            long r = requested;

            if (decrementAndGet() != 0) {
                drainLoop();
            }

            if (r != 0L) {
                newSubscription.request(r);
            }

            return;
        }

        // Otherwise the newest subscription replaces any one still pending, and the running drain
        // installs it.
        Subscription next = pendingSubscription.getAndSet(newSubscription);
        drain();
    }
}

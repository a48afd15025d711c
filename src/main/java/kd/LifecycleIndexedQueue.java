/*
 * Indexed queue that is also a Reactive Streams Subscription (request, cancel).
 */
package kd;

import org.reactivestreams.Subscription;

public interface LifecycleIndexedQueue<T> extends IndexedQueue<T>, Subscription {
}

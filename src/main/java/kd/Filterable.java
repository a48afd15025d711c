/*
 * Reactive Streams subscriber that also offers a per-item boolean test.
 */
package kd;

import org.reactivestreams.Subscriber;

public interface Filterable<T> extends Subscriber<T> {
    boolean test(T t);
}

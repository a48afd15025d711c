/*
 * Minimal queue contract of offer, poll, isEmpty and clear, where poll may throw checked
 * exceptions.
 */
package kd;

public interface Queue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T poll() throws Exception;
}

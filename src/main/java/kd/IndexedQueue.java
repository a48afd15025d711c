/*
 * Queue that adds an indexOf lookup taking an int argument.
 */
package kd;

public interface IndexedQueue<T> extends Queue<T> {
    int indexOf(int i);
}

/*
 * Queue subtype that adds no methods to the base contract.
 */
package kd;

public interface SimpleQueue<T> extends Queue<T> {
}

/*
 * Callable marker type that adds no methods of its own.
 */
package kd;

import java.util.concurrent.Callable;

public interface CallableTask<T> extends Callable<T> {
}

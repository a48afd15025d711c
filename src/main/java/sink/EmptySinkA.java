/*
 * Implements Sink with an empty body, adding no fields or methods.
 */
package sink;

import sinks.Sink;

public final class EmptySinkA implements Sink {
}

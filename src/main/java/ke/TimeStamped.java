/*
 * Comparable value that exposes a long timestamp through timestamp().
 */
package ke;

public interface TimeStamped extends Comparable<TimeStamped> {
    long timestamp();
}

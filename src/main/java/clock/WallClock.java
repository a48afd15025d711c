/*
 * Supplies the current time from the system clock in milliseconds.
 */
package clock;

public final class WallClock implements Clock {
    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}

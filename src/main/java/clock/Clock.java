package clock;

/**
 * A source of the current time; WallClock reads the wall clock.
 */
public interface Clock {
    long now();
}

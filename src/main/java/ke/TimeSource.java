package ke;

/**
 * A source of elapsed time; NanoClock reads it from System.nanoTime.
 */
public interface TimeSource {
}

package ke;

public final class NanoClock implements TimeSource {
    public static final int ZERO;
    public static final long startNanos;

    static {
        ZERO = 0;
        // Captured once; nanoTime values only mean something as differences like this.
        startNanos = System.nanoTime();
    }

    // Nanoseconds elapsed since this class was initialized.
    public static long elapsedNanos() {
        return System.nanoTime() - startNanos;
    }
}

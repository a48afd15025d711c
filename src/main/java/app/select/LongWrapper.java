package app.select;

/**
 * Holds a single long value.
 */
public final class LongWrapper {
    /**
     * Holds one long that is fixed at construction.
     */
    public final long value;
    public LongWrapper(long value) {
        this.value = value;
    }
}

package hashing;

/**
 * Stand-in for the shared hash step of the value holders' hashCode: folds one packed long (a colour)
 * into the running hash, as a data class does: (result + Long.hashCode(value)) * multiplier.
 */
public final class HashCombiner {

    private HashCombiner() {
    }

    public static int combine(long value, int result, int multiplier) {
        return (result + Long.hashCode(value)) * multiplier;
    }
}

/*
 * A key of up to three classes with value equality: first and second must be equal, third may be
 * null on both sides, and hashCode combines all three.
 */
package keys;

public final class MultiClassKey {
    public Class<?> first;
    public Class<?> second;
    /**
     * The fields are public and mutable, so changing one after the key is stored in a hash-based
     * collection breaks later lookups.
     */
    public Class<?> third;

    public MultiClassKey() {
    }

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || MultiClassKey.class != o.getClass())
            return false;

        MultiClassKey that = (MultiClassKey) o;
        if (!first.equals(that.first))
            return false;
        if (!second.equals(that.second))
            return false;
        if (!com.bumptech.glide.util.Util.bothNullOrEqual(third, that.third))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        // Example: if first hashes to 1, second to 2 and third is null, the result is 31*1+2 = 33,
        // then 31*33+0 = 1023.
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "MultiClassKey{" +
                "first=" + first +
                ", second=" + second +
                '}';
    }
}

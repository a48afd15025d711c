/*
 * Mutable int holder with value equality: two instances are equal when their count fields match,
 * hashCode is the count itself, and toString prints DeltaCounter(count=N).
 */
package delta.counter;

public final class DeltaCounter {
    public int count = 0;
    public DeltaCounter() {
        this(0);
    }
    public DeltaCounter(int count) {
        this.count = count;
    }
    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof DeltaCounter && this.count == ((DeltaCounter) other).count);
    }
    @Override
    public final int hashCode() {
        return this.count;
    }
    @Override
    public final String toString() {
        return new StringBuilder("DeltaCounter(count=").append(this.count).append(')').toString();
    }
}

/*
 * Immutable holder for two int values, read directly through public fields.
 */
package domain;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int i, int i2) {
        this.first = i;
        this.second = i2;
    }
}

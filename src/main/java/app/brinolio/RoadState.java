/*
 * An immutable horizontal road offset whose equality is based on Float.compare.
 */
package app.brinolio;

public final class RoadState {
    public final float offset;

    public RoadState() {
        // The int literal selects the int overload, which ignores its argument, so the result has
        // offset 0.
        this(0);
    }

    public RoadState(float offset) {
        this.offset = offset;
    }

    /**
     * The argument is not read.
     */
    public RoadState(int mask) {
        this(0.0f);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoadState)) {
            return false;
        }
        return Float.compare(this.offset, ((RoadState) obj).offset) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.offset);
    }

    public String toString() {
        return "RoadState(offset=" + this.offset + ")";
    }
}

/*
 * An immutable snapshot of the bird's size, its vertical position and whether it is lifting, with
 * value-based equality, hashing and a readable form. Updates make a new instance through
 * copy$default instead of changing fields.
 */
package app.brinolio;

public final class BirdState {
    public final float birdHeight;
    public final float birdTop;
    public final float birdWidth;
    public final boolean isLifting;

    public BirdState(float birdHeight, float birdTop, float birdWidth, boolean isLifting) {
        this.birdHeight = birdHeight;
        this.isLifting = isLifting;
        this.birdTop = birdTop;
        this.birdWidth = birdWidth;
    }

    /**
     * Each set mask bit keeps the original field instead of the argument: 1 for height, 2 for
     * isLifting, 4 for top and 8 for width. For example, mask 13 keeps every field except
     * isLifting. The argument order differs from the constructor's.
     */
    public static BirdState copy$default(BirdState birdState, float birdHeight, boolean isLifting, float birdTop, float birdWidth, int mask) {
        if ((mask & 1) != 0) {
            birdHeight = birdState.birdHeight;
        }
        if ((mask & 2) != 0) {
            isLifting = birdState.isLifting;
        }
        if ((mask & 4) != 0) {
            birdTop = birdState.birdTop;
        }
        if ((mask & 8) != 0) {
            birdWidth = birdState.birdWidth;
        }
        return new BirdState(birdHeight, birdTop, birdWidth, isLifting);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BirdState)) {
            return false;
        }
        BirdState birdState = (BirdState) obj;
        // Float.compare makes NaN equal to itself and tells 0.0 apart from -0.0, which matches
        // Float.hashCode below.
        return Float.compare(this.birdHeight, birdState.birdHeight) == 0 && this.isLifting == birdState.isLifting && Float.compare(this.birdTop, birdState.birdTop) == 0 && Float.compare(this.birdWidth, birdState.birdWidth) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.birdWidth) + ((Float.hashCode(this.birdHeight) * 31 + Boolean.hashCode(this.isLifting)) * 31 + Float.hashCode(this.birdTop)) * 31;
    }

    public String toString() {
        String str;
        String str2;
        String str3;
        str = String.valueOf(this.birdHeight);
        str2 = String.valueOf(this.birdTop);
        str3 = String.valueOf(this.birdWidth);
        // birdTop and birdWidth are printed under the labels birdH and birdW.
        return new StringBuilder("BirdState(birdHeight=").append(str).append(", isLifting=").append(this.isLifting).append(", birdH=").append(str2).append(", birdW=").append(str3).append(")").toString();
    }
}

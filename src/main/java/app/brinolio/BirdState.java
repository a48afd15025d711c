package app.brinolio;

import app.dispatch.ReportEnqueueHandler;

import hashing.HashHelper;

import app.productcard.MultiFunctionHandler;

import units.Dimensions;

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
     * Each set mask bit keeps the old field: 1 height, 2 lifting, 4 top, 8 width; mask 15 copies
     * every field.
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
        // The constructor takes height, top, width, lifting, which differs from this method's
        // parameter order.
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
        return Dimensions.areEqual(this.birdHeight, birdState.birdHeight) && this.isLifting == birdState.isLifting && Dimensions.areEqual(this.birdTop, birdState.birdTop) && Dimensions.areEqual(this.birdWidth, birdState.birdWidth);
    }

    public int hashCode() {
        // Hashes the same four fields equals compares, so equal states get equal hashes.
        return Float.hashCode(this.birdWidth) + MultiFunctionHandler.combineHash(HashHelper.combineHash(Float.hashCode(this.birdHeight) * 31, this.isLifting, 31), 31, this.birdTop);
    }

    public String toString() {
        String str;
        String str2;
        String str3;
        str = Dimensions.format(this.birdHeight);
        str2 = Dimensions.format(this.birdTop);
        str3 = Dimensions.format(this.birdWidth);
        // In this text top is labelled birdH and width birdW.
        return ReportEnqueueHandler.concat4(new StringBuilder("BirdState(birdHeight=").append(str).append(", isLifting=").append(this.isLifting).append(", birdH="), str2, ", birdW=", str3, ")");
    }
}

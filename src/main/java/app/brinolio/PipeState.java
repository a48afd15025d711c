/*
 * An immutable pipe pair made of a horizontal offset, an upper height, a lower height and a
 * counted flag. The constructors and helpers set the lower height so that the two pipes plus the
 * ground fill the screen height, and they pick the upper height at random from minPipeHeight to
 * bottomLimit. copy$default rebuilds a pipe with chosen fields replaced.
 */
package app.brinolio;

import kotlin.random.Random;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class PipeState {
    public final boolean counted;
    public final float downHeight;
    public final float offset;
    public final float upHeight;

    public PipeState(float offset, float upHeight, float downHeight, boolean counted) {
        this.offset = offset;
        this.upHeight = upHeight;
        this.downHeight = downHeight;
        this.counted = counted;
    }

    // bit 2 of the mask picks a random upper height
    public PipeState(float offset, float upHeight, int mask) {
        // Other mask bits are ignored here. The float bounds are truncated to int and both ends
        // are inclusive, so with 132 and 396 the height is a whole number in that span; an empty
        // range would make random throw.
        this(offset, (mask & 2) != 0 ? RangesKt.random(new IntRange((int) GameConstants.minPipeHeight, (int) GameConstants.bottomLimit), Random.Default) : upHeight);
    }

    // the lower height fills the screen below the gap
    private PipeState(float offset, float upHeight) {
        // Example: an upHeight of 200 gives 660 - 200 - 132 = 328, and counted starts as false.
        this(offset, upHeight, GameConstants.screenHeight - upHeight - GameConstants.groundHeight, false);
    }

    public static PipeState copy$default(PipeState pipeState, float offset, float upHeight, float downHeight, int mask) {
        if ((mask & 1) != 0) {
            offset = pipeState.offset;
        }
        if ((mask & 2) != 0) {
            upHeight = pipeState.upHeight;
        }
        if ((mask & 4) != 0) {
            downHeight = pipeState.downHeight;
        }
        // Unlike the other bits, a clear bit 8 does not take the argument: it sets counted to
        // true, so any copy made without bit 8 marks the pipe as counted.
        boolean counted = (mask & 8) != 0 ? pipeState.counted : true;
        return new PipeState(offset, upHeight, downHeight, counted);
    }

    public static PipeState createInitial() {
        float minHeight = GameConstants.minPipeHeight;
        float maxHeight = GameConstants.bottomLimit;
        IntRange span = new IntRange((int) minHeight, (int) maxHeight);
        float upHeight = RangesKt.random(span, Random.Default);
        float offset = GameConstants.pipeFirstX;
        float downHeight = GameConstants.screenHeight - upHeight - GameConstants.groundHeight;
        return new PipeState(offset, upHeight, downHeight, false);
    }

    public final PipeState withRandomHeights() {
        float minHeight = GameConstants.minPipeHeight;
        float maxHeight = GameConstants.bottomLimit;
        IntRange span = new IntRange((int) minHeight, (int) maxHeight);
        float upHeight = RangesKt.random(span, Random.Default);
        // Mask 9 keeps offset and counted and replaces both heights, so the 0.0F offset argument
        // is discarded.
        return copy$default(this, 0.0F, upHeight, GameConstants.screenHeight - upHeight - GameConstants.groundHeight, 9);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PipeState)) {
            return false;
        }
        PipeState pipeState = (PipeState) obj;
        // Float.compare keeps equality consistent with Float.hashCode for NaN and for signed zero.
        return Float.compare(this.offset, pipeState.offset) == 0 && Float.compare(this.upHeight, pipeState.upHeight) == 0 && Float.compare(this.downHeight, pipeState.downHeight) == 0 && this.counted == pipeState.counted;
    }

    public int hashCode() {
        return Boolean.hashCode(this.counted) + ((Float.hashCode(this.offset) * 31 + Float.hashCode(this.upHeight)) * 31 + Float.hashCode(this.downHeight)) * 31;
    }

    public String toString() {
        String str;
        String str2;
        String str3;
        str = String.valueOf(this.offset);
        str2 = String.valueOf(this.upHeight);
        str3 = String.valueOf(this.downHeight);
        return new StringBuilder("PipeState(offset=").append(str).append(", upHeight=").append(str2).append(", downHeight=").append(str3).append(", counted=").append(this.counted).append(")").toString();
    }
}

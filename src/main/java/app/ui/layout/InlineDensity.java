/*
 * Packs density and font scale as raw float bits into one long and prints them back out;
 * UNSPECIFIED holds NaN in both halves.
 */
package app.ui.layout;

import kotlin.jvm.JvmInline;

@JvmInline
public final class InlineDensity {

    public static final int STABILITY = 0;

    public static final long UNSPECIFIED = constructorImpl(Float.NaN, Float.NaN);

    // Packs density into the high 32 bits and font scale into the low 32 bits.
    public static long constructorImpl(float density, float fontScale) {
        // The mask on fontScale is needed because a negative float has a negative bit pattern, and
        // its sign extension would otherwise overwrite the density half.
        return (((long) Float.floatToRawIntBits(density)) << 32) | (((long) Float.floatToRawIntBits(fontScale)) & 4294967295L);
    }

    public static String toStringImpl(long j) {
        int densityBits = (int) (j >> 32);
        return "InlineDensity(density=" + Float.intBitsToFloat(densityBits) + ", fontScale=" + Float.intBitsToFloat((int) (j & 4294967295L)) + ")";
    }
}

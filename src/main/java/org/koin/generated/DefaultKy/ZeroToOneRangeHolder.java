/*
 * Holds one shared closed float range from 0 to 1, with both ends included.
 */
package org.koin.generated.DefaultKy;

public abstract class ZeroToOneRangeHolder {
    public static final kotlin.ranges.ClosedFloatingPointRange zeroToOneRange = kotlin.ranges.RangesKt.rangeTo(0.0f, 1.0f);
}

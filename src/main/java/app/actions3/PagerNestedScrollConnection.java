/*
 * Nested-scroll hook for a PagerState. Before a scroll from source 1, it takes back only the part
 * of the horizontal delta that keeps the current page within one page of its resting position.
 * After a scroll from source 2, any unconsumed horizontal delta aborts the call with a
 * CancellationException. After a fling, it returns a velocity derived from the available one.
 * Offsets and velocities arrive packed, with x in the high 32 bits and y in the low 32 bits.
 */
package app.actions3;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

import gestures.Orientation;
import nestedscroll.ScrollConnection;
import ranges.RangeUtils;
import units.VelocityValue;

public final class PagerNestedScrollConnection implements ScrollConnection {
    public final PagerState pagerState;

    public PagerNestedScrollConnection(PagerState pagerState) {
        Orientation orientation = Orientation.Vertical;
        this.pagerState = pagerState;
    }

    @Override
    public final Object onPostFling(long consumed, long available, Continuation<? super VelocityValue> continuation) {
        Orientation orientation = Orientation.Vertical;
        Orientation orientation2 = Orientation.Vertical;
        // The returned velocity is built from available through VelocityValue.copy with the
        // arguments 0, 0 and 1.
        long velocity = VelocityValue.copy(0.0F, 0.0F, 1, available);
        return new VelocityValue(velocity);
    }

    @Override
    public final long onPreScroll(int source, long available) {
        Orientation orientation = Orientation.Vertical;
        if (source == 1) {
            PagerState pagerState = this.pagerState;
            // Fractions within 1e-06 of zero count as settled, and nothing is consumed.
            if (Math.abs(pagerState.getCurrentPageOffsetFraction()) > 1e-06) {
                // Limit the consumed delta to what brings the current page back into place
                float start = pagerState.getCurrentPageOffsetFraction() * pagerState.getPageSize();
                int pageSize = pagerState.getLayoutInfo().getPageSize();
                // The range runs from the current offset one page plus spacing against the
                // offset's sign. Swapping makes start the smaller bound when the fraction is
                // positive.
                float end = (pagerState.getLayoutInfo().getPageSpacing() + pageSize) * -Math.signum(pagerState.getCurrentPageOffsetFraction()) + start;
                if (pagerState.getCurrentPageOffsetFraction() > 0.0F) {
                    float swap = end;
                    end = start;
                    start = swap;
                }
                // Example: fraction 0.25, page size 100, spacing 0 gives the range -75..25. An
                // available x of 40 is clamped to 25, so a delta of -25 is dispatched.
                float delta = -RangeUtils.clamp(Float.intBitsToFloat((int) (available >> 32)), start, end);
                float consumedX = -pagerState.scrollableState.dispatchRawDelta(delta);
                Orientation orientation2 = Orientation.Vertical;
                float availableY = Float.intBitsToFloat((int) (available & 0xffffffffL));
                long consumedBits = Float.floatToRawIntBits(consumedX);
                // The amount consumed on x goes in the high half, and the whole available y is
                // returned in the low half.
                return Float.floatToRawIntBits(availableY) & 0xffffffffL | consumedBits << 32;
            }
        }
        return 0L;
    }

    @Override
    public final long onPostScroll(long consumed, long available, int source) {
        if (source == 2) {
            Orientation orientation = Orientation.Vertical;
            // Only a nonzero leftover on x triggers the exception. Leftover y is ignored.
            if (Float.intBitsToFloat((int) (available >> 32)) != 0.0F) {
                throw new CancellationException("Scroll cancelled");
            }
        }
        return 0L;
    }
}

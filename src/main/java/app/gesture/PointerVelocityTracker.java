/*
 * Estimates a 2D pointer velocity by feeding each timed position into two independent one-axis
 * trackers, one for x and one for y, and combining their results. Positions are added during a
 * gesture, velocity is read with a cap for each axis, and resetTracking empties both trackers for
 * the next gesture.
 */
package app.gesture;

import arrays.ArrayUtils;
import androidx.compose.ui.internal.InlineClassHelperKt;
import coroutines.VelocityFactory;
import units.Velocity;

public final class PointerVelocityTracker {
    public long lastTime;
    public final LeastSquaresTracker xTracker;
    public final LeastSquaresTracker yTracker;

    public PointerVelocityTracker() {
        LeastSquaresTracker.Strategy lSQ2Strategy = LeastSquaresTracker.Strategy.Lsq2;
        this.xTracker = new LeastSquaresTracker();
        this.yTracker = new LeastSquaresTracker();
    }

    // the position packs x in the high 32 bits and y in the low 32 bits
    public final void addPosition(long j, long j2) {
        this.xTracker.addDataPoint(j, Float.intBitsToFloat((int) (j2 >> 32)));
        this.yTracker.addDataPoint(j, Float.intBitsToFloat((int) (j2 & 0xFFFFFFFFL)));
    }

    public final long calculateVelocity(long j) {
        // Both components of the maximum must be strictly positive; zero or a negative value on
        // either axis throws.
        if (!(Velocity.getX(j) > 0.0f) || !(Velocity.getY(j) > 0.0f)) {
            InlineClassHelperKt.throwIllegalStateException("maximumVelocity should be a positive value. You specified=" + Velocity.asString(j));
        }
        return VelocityFactory.velocity(this.xTracker.calculateVelocity(Velocity.getX(j)), this.yTracker.calculateVelocity(Velocity.getY(j)));
    }

    public final void resetTracking() {
        LeastSquaresTracker leastSquaresTracker = this.xTracker;
        // Nulling the sample slots and zeroing the size together return each tracker to empty.
        ArrayUtils.fill(leastSquaresTracker.samples, (Object) null);
        leastSquaresTracker.size = 0;
        LeastSquaresTracker leastSquaresTracker2 = this.yTracker;
        ArrayUtils.fill(leastSquaresTracker2.samples, (Object) null);
        leastSquaresTracker2.size = 0;
        this.lastTime = 0L;
    }
}

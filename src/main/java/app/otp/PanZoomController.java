/*
 * Keeps pan-and-zoom state for content inside a container. It has a scale animatable bounded to
 * 0.9..5.5 and two offset animatables, plus container and content sizes packed as two floats in
 * one long. calculateBounds gives the symmetric offset limits for a target scale, and
 * calculatePanOffset gives the next offset for a zoom around a focus point plus a pan.
 * setContainerSize must run first so that both read real sizes.
 */
package app.otp;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.input.pointer.util.VelocityTracker;
import geometry.SizeUtils;

public final class PanZoomController {
    public final AnimationSpec<Float> scaleSpec;
    public final Animatable<Float, AnimationVector1D> scaleAnimatable;
    public final Animatable<Float, AnimationVector1D> offsetXAnimatable;
    public final Animatable<Float, AnimationVector1D> offsetYAnimatable;
    /**
     * Packed size: the width's float bits are in the high 32 bits and the height's in the low 32
     * bits, the layout every method here unpacks.
     */
    public long containerSize;
    /**
     * Used as the content size, in the same packed layout as containerSize; calculateBounds and
     * calculatePanOffset scale it by the zoom factor.
     */
    public long contentOffset;
    public final float maxScale = 5.0f;
    public final float midScale = 0.5f;
    public final float minScale = 0.1f;
    public final VelocityTracker velocityTracker;

    public PanZoomController(SpringSpec<Float> scaleSpec) {
        this.scaleSpec = scaleSpec;
        Animatable<Float, AnimationVector1D> animatable = AnimatableKt.Animatable(1.0f, Spring.DefaultDisplacementThreshold);
        // Every value this animatable takes is clamped to 0.9..5.5.
        animatable.updateBounds(0.9f, 5.5f);
        this.scaleAnimatable = animatable;
        this.offsetXAnimatable = AnimatableKt.Animatable(0.0f, Spring.DefaultDisplacementThreshold);
        this.offsetYAnimatable = AnimatableKt.Animatable(0.0f, Spring.DefaultDisplacementThreshold);
        long zero = 0;
        // Packs a width of 0 and a height of 0; since both halves are zero, the result is 0L.
        this.containerSize = (4294967295L & zero) | (zero << 32);
        this.contentOffset = (zero & 4294967295L) | (zero << 32);
        this.velocityTracker = new VelocityTracker();
    }

    public PanZoomController() {
        // Always throws. Only the SpringSpec constructor yields a usable instance.
        throw null;
    }

    /**
     * Half of the amount by which the scaled content exceeds the container, floored at 0, is how
     * far the content may move either way. For example, a scaled width of 800 in a container 500
     * wide gives rangeX = (800 - 500) * 0.5 = 150, so x may range over -150..150. Content no
     * larger than the container gives 0, so that axis cannot move.
     */
    public static final Rect calculateBounds(PanZoomController panZoomController, float targetScale) {
        long scaledSize = SizeUtils.scale(panZoomController.contentOffset, targetScale);
        float rangeX = Float.max(Float.intBitsToFloat((int) (scaledSize >> 32)) - Float.intBitsToFloat((int) (panZoomController.containerSize >> 32)), 0.0f) * 0.5f;
        float rangeY = Float.max(Float.intBitsToFloat((int) (scaledSize & 4294967295L)) - Float.intBitsToFloat((int) (panZoomController.containerSize & 4294967295L)), 0.0f) * 0.5f;
        return new Rect(-rangeX, -rangeY, rangeX, rangeY);
    }

    /**
     * Moves the offset in proportion to where the focus lies in the content, then adds pan. focusX
     * measures the focus from the content's left edge: the current offset is subtracted and half
     * the overflow is added. Example: current width 1000, target 1200, container 500, offset 0,
     * focus x 250; then growth = 200, focusX = 250 + 250 = 500 and shiftX = 100 - 200 * 500 / 1000
     * = 0. A zero current width or height makes the division yield NaN or infinity.
     */
    public static final long calculatePanOffset(PanZoomController panZoomController, float targetScale, long focus, long pan) {
        long currentSize = SizeUtils.scale(panZoomController.contentOffset, panZoomController.getScale());
        long targetSize = SizeUtils.scale(panZoomController.contentOffset, targetScale);
        float growthX = Float.intBitsToFloat((int) (targetSize >> 32)) - Float.intBitsToFloat((int) (currentSize >> 32));
        float growthY = Float.intBitsToFloat((int) (targetSize & 4294967295L)) - Float.intBitsToFloat((int) (currentSize & 4294967295L));
        float focusX = (Float.intBitsToFloat((int) (focus >> 32)) - ((Number) panZoomController.offsetXAnimatable.getValue()).floatValue()) + ((Float.intBitsToFloat((int) (currentSize >> 32)) - Float.intBitsToFloat((int) (panZoomController.containerSize >> 32))) * 0.5f);
        float focusY = (Float.intBitsToFloat((int) (focus & 4294967295L)) - ((Number) panZoomController.offsetYAnimatable.getValue()).floatValue()) + ((Float.intBitsToFloat((int) (currentSize & 4294967295L)) - Float.intBitsToFloat((int) (panZoomController.containerSize & 4294967295L))) * 0.5f);
        float shiftX = (growthX * 0.5f) - ((growthX * focusX) / Float.intBitsToFloat((int) (currentSize >> 32)));
        float shiftY = (growthY * 0.5f) - ((growthY * focusY) / Float.intBitsToFloat((int) (currentSize & 4294967295L)));
        // The result is packed with x high and y low, like focus and pan, and it is not clamped
        // here; callers use calculateBounds for the limits.
        return (Float.floatToRawIntBits(((Number) panZoomController.offsetYAnimatable.getValue()).floatValue() + Float.intBitsToFloat((int) (pan & 4294967295L)) + shiftY) & 4294967295L) | ((Float.floatToRawIntBits(((Number) panZoomController.offsetXAnimatable.getValue()).floatValue() + Float.intBitsToFloat((int) (pan >> 32)) + shiftX) & 4294967295L) << 32);
    }

    public final float getScale() {
        return ((Number) this.scaleAnimatable.getValue()).floatValue();
    }

    public final void setContainerSize(long size) {
        this.containerSize = size;
        // A zero container size also zeroes contentOffset, so both calculations then see empty
        // content.
        if (SizeUtils.isEqual(size, 0L)) {
            this.contentOffset = 0L;
            return;
        }
        // Each branch below sets contentOffset again from these sizes, so the calculations read a
        // fresh content size after every container change.
        if (SizeUtils.isEqual(0L, 0L)) {
            this.contentOffset = this.containerSize;
        } else if (Float.intBitsToFloat((int) (0 >> 32)) / Float.intBitsToFloat((int) (0 & 4294967295L)) > Float.intBitsToFloat((int) (this.containerSize >> 32)) / Float.intBitsToFloat((int) (this.containerSize & 4294967295L))) {
            this.contentOffset = SizeUtils.scale(0L, Float.intBitsToFloat((int) (this.containerSize >> 32)) / Float.intBitsToFloat((int) (0 >> 32)));
        } else {
            this.contentOffset = SizeUtils.scale(0L, Float.intBitsToFloat((int) (this.containerSize & 4294967295L)) / Float.intBitsToFloat((int) (0 & 4294967295L)));
        }
    }
}

/*
 * A suspend lambda body turns the measured container width, read in pixels, into a pager indicator
 * layout and publishes it by writing the shared layoutState. invoke builds a fresh copy through
 * create with the same captured values and runs invokeSuspend at once. invokeSuspend has no
 * suspension point, so the state is written before invoke returns.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

/* Computes the indicator count, width and paddings from the measured container width. */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.galtano.mobile.ui.composables.primitive.PagerIndicatorKt$PagerIndicator$1$1", f = "PagerIndicator.kt", l = {}, m = "invokeSuspend")
public final class PagerIndicatorLayoutCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final float density;
    public final float spacing;
    public final float indicatorWidth;
    public final Integer maxCount;
    public final int pageCount;
    public final boolean fixedWidth;
    public final State<Integer> containerWidth;
    public final MutableState<PagerIndicatorState> layoutState;
    
    public PagerIndicatorLayoutCoroutine(final float density, final float spacing, final float indicatorWidth, final Integer maxCount, final int pageCount, final boolean fixedWidth, final State<Integer> containerWidth, final MutableState<PagerIndicatorState> layoutState, final Continuation<? super PagerIndicatorLayoutCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.density = density;
        this.spacing = spacing;
        this.indicatorWidth = indicatorWidth;
        this.maxCount = maxCount;
        this.pageCount = pageCount;
        this.fixedWidth = fixedWidth;
        this.containerWidth = containerWidth;
        this.layoutState = layoutState;
    }
    
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PagerIndicatorLayoutCoroutine(this.density, this.spacing, this.indicatorWidth, this.maxCount, this.pageCount, this.fixedWidth, this.containerWidth, this.layoutState, (Continuation) continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((PagerIndicatorLayoutCoroutine) (Object) this.create((kotlinx.coroutines.CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    // Example: containerWidth 1080, density 3, spacing 8, indicatorWidth 24, maxCount null,
    // pageCount 5, not fixedWidth. This gives widthDp 360, count 5, itemWidth 65.33, freeSpace
    // 1.33, start and end padding 0.67 each.
    @Override
    public final Object invokeSuspend(final Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        // Pixels divided by density give dp; every later length is in dp.
        final float width = ((Number)this.containerWidth.getValue()).intValue();
        final float density = this.density;
        final float widthDp = width / density;
        final float spacing = this.spacing;
        final float indicatorWidth = this.indicatorWidth;
        // Fitting n indicators needs n*indicatorWidth + (n-1)*spacing to stay within widthDp, so n
        // is at most (widthDp + spacing) / (indicatorWidth + spacing); the int cast rounds that
        // down.
        int count = (int)((widthDp + spacing) / (indicatorWidth + spacing));
        final Number maxCount = this.maxCount;
        // A null maxCount sets no cap.
        if (maxCount != null) {
            final int max = maxCount.intValue();
            if (max < count) {
                count = max;
            }
        }
        final int pageCount = this.pageCount;
        // The count is then capped by pageCount, so there are never more indicators than pages.
        if (pageCount < count) {
            count = pageCount;
        }
        final float totalSpacing = spacing * (count - 1);
        // item width is rounded down to whole pixels
        final float itemWidth = (int)((!this.fixedWidth ? (widthDp - totalSpacing) / count : indicatorWidth) * density) / density;
        // freeSpace is the width that rounding and any caps leave unused.
        final float freeSpace = widthDp - totalSpacing - count * itemWidth;
        final float one = 1;
        // Float.compare orders NaN above every number, so a NaN freeSpace still takes the first
        // branch; only a freeSpace below -1 dp gives the empty state.
        final int compare = Float.compare(freeSpace, -one);
        final MutableState<PagerIndicatorState> layoutState = this.layoutState;
        if (compare >= 0) {
            final float two = 2;
            // half becomes the end padding.
            final float half = freeSpace / two;
            // The start padding takes what the end padding leaves of freeSpace.
            final float startPadding = freeSpace - half;
            layoutState.setValue(new PagerIndicatorState(count, itemWidth, startPadding, half));
        }
        else {
            layoutState.setValue(PagerIndicatorState.Companion.getEMPTY());
        }
        return Unit.INSTANCE;
    }
}

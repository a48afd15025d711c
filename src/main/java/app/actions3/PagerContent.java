/*
 * Holds every argument of one pager call and, when invoked with a composer, replays that call to
 * PagerLayout.pager with the same values. The constructor only stores the arguments. invoke casts
 * its first argument to the Compose Composer, recomputes the two flag words through
 * ChangedFlags.update and passes them last, after the composer. Nothing is derived from the stored
 * values, so a caller that needs different arguments must build a new instance.
 */
package app.actions3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alignment.Alignments;
import common.ContentPadding;
import composition.ChangedFlags;
import functions.BiCallback;
import gestures.Orientation;
import gestures.SnapBehavior;
import input.KeyMapping;
import nestedscroll.ScrollConnection;
import scroll.FlingHandler;
import snapping.PageAnchor;

public final class PagerContent implements BiCallback {
    public final androidx.compose.ui.Modifier modifier;
    public final PagerState pagerState;
    public final ContentPadding contentPadding;
    public final SnapBehavior snapPosition;
    public final boolean reverseLayout;
    public final FlingHandler flingBehavior;
    public final int beyondBoundsPageCount;
    public final float pageSpacing;
    public final PagerContentSlots itemProvider;
    public final ScrollConnection nestedScrollConnection;
    public final Function1 onPageChanged;
    public final Alignments.Vertical placementAnimator;
    public final PageAnchor overscrollEffect;
    public final KeyMapping keyMapping;
    /**
     * Changed-flag word captured from the original call. invoke never passes it directly: it
     * always sets bit 1 and runs it through ChangedFlags.update first.
     */
    public final int changed;
    /**
     * Defaults bit mask captured from the original call. It also goes through ChangedFlags.update
     * before reuse, but without the extra bit.
     */
    public final int defaultBits;

    public PagerContent(androidx.compose.ui.Modifier modifier, PagerState pagerState, ContentPadding contentPadding, SnapBehavior snapPosition,
            boolean reverseLayout, FlingHandler flingBehavior, int beyondBoundsPageCount, float pageSpacing, PagerContentSlots itemProvider,
            ScrollConnection nestedScrollConnection, Function1 onPageChanged, Alignments.Vertical placementAnimator, PageAnchor overscrollEffect,
            KeyMapping keyMapping, int changed, int defaultBits) {
        Orientation orientation = Orientation.Vertical;
        this.modifier = modifier;
        this.pagerState = pagerState;
        this.contentPadding = contentPadding;
        this.snapPosition = snapPosition;
        this.reverseLayout = reverseLayout;
        this.flingBehavior = flingBehavior;
        this.beyondBoundsPageCount = beyondBoundsPageCount;
        this.pageSpacing = pageSpacing;
        this.itemProvider = itemProvider;
        this.nestedScrollConnection = nestedScrollConnection;
        this.onPageChanged = onPageChanged;
        this.placementAnimator = placementAnimator;
        this.overscrollEffect = overscrollEffect;
        this.keyMapping = keyMapping;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Orientation orientation = Orientation.Vertical;
        // The composer arrives untyped through the BiCallback signature, so it is cast here; a
        // non-Composer argument fails with ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // ORing in 1 means the value handed to update always has its lowest bit set; a stored 0
        // becomes update(1) and a stored 6 becomes update(7).
        int changed1 = ChangedFlags.update(this.changed | 1);
        int defaultBits1 = ChangedFlags.update(this.defaultBits);
        // Arguments go out in the order they were received, with the composer and the two flag
        // words appended. beyondBoundsPageCount and both flag words are int, so swapping them here
        // would still compile but pass the wrong values.
        PagerLayout.pager(this.modifier, this.pagerState, this.contentPadding, this.snapPosition, this.reverseLayout, this.flingBehavior,
                this.beyondBoundsPageCount, this.pageSpacing, this.itemProvider, this.nestedScrollConnection, this.onPageChanged,
                this.placementAnimator, this.overscrollEffect, this.keyMapping, composer, changed1, defaultBits1);
        return Unit.INSTANCE;
    }
}

/*
 * Continuation object for the suspending PagerState.animateScrollToPage call. It keeps the page,
 * the ScrollAnimation and the last result across suspensions, and on resume it re-enters
 * animateScrollToPage with itself.
 */
package app.actions3;

import animation.ScrollAnimation;
import continuations.ContinuationBase;
import continuations.DebugInfo;

@DebugInfo(c = "androidx.compose.foundation.pager.PagerState", f = "PagerState.kt", l = {610, 617}, m = "animateScrollToPage")
public final class AnimateScrollToPageContinuation extends ContinuationBase {
    public int page;
    public final PagerState pagerState;
    public ScrollAnimation scrollAnimation;
    public Object result;
    public int label;

    public AnimateScrollToPageContinuation(PagerState pagerState, ContinuationBase completion) {
        super(completion);
        this.pagerState = pagerState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks the call as a resumption, so animateScrollToPage
        // reuses this continuation instead of starting a new call.
        this.label |= 0x80000000;
        return this.pagerState.animateScrollToPage(0, null, this);
    }
}

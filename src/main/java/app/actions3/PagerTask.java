/*
 * Runs one of five small actions, chosen by kind, on an untyped target. The actions resolve a
 * pager's target page, invoke a Function0, save a SaveableEntry, toggle a Boolean state, or map
 * refresh progress to a value. Every kind of 4 or more falls to the refresh case, and the target
 * must have the type that its case casts to.
 */
package app.actions3;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import refresh.RefreshIndicatorState;
import saveable.SaveableEntry;
import saveable.ValueSaver;

public final class PagerTask implements Function0 {
    public final int kind;
    public final Object target;

    public PagerTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    PagerState pagerState = (PagerState) this.target;
                    boolean scrolling = pagerState.scrollableState.isScrollInProgress();
                    MutableIntState targetPageState = pagerState.programmaticTargetPage;
                    int page;
                    // When no scroll is running, the current page is used as is.
                    if (!scrolling) {
                        page = pagerState.getCurrentPage();
                    } else {
                        MutableIntState targetPage = (MutableIntState) targetPageState;
                        // A pending target page wins; otherwise the next page is taken once the offset passes the threshold
                        page = targetPage.p() != -1 ? targetPage.p()
                                : Math.abs(pagerState.getCurrentPageOffsetFraction()) >= Math.abs(Math.min(pagerState.density.toPx(PagerDefaults.DefaultSpacing), pagerState.getPageSize() / 2.0F) / pagerState.getPageSize())
                                ? ((Boolean) ((MutableState) pagerState.scrollingForward).getValue()).booleanValue() ? pagerState.firstVisiblePage + 1 : pagerState.firstVisiblePage : pagerState.getCurrentPage();
                    }
                    // The page from every branch goes through coerceInPageRange before it is
                    // returned.
                    return pagerState.coerceInPageRange(page);
                }
            case 1:
                {
                    ((Function0) this.target).invoke();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    SaveableEntry entry = (SaveableEntry) this.target;
                    ValueSaver saver = entry.saver;
                    Object value = entry.value;
                    // Saving requires a value; a null value throws IllegalArgumentException
                    // instead of reaching the saver.
                    if (value == null) {
                        throw new IllegalArgumentException("Value should be initialized");
                    }
                    return saver.save(entry, value);
                }
            case 3:
                {
                    MutableState state = (MutableState) this.target;
                    // Toggles the Boolean; a null value fails on unboxing.
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            default:
                {
                    RefreshIndicatorState refreshState = (RefreshIndicatorState) this.target;
                    // Returns 1.0F once progress reaches or passes the drag distance, and 0.3F
                    // before that. For example, progress 40 over a distance of 80 is 0.5, which
                    // gives 0.3F.
                    return !(refreshState.getProgress() / refreshState.getDragDistance() >= 1.0F) ? 0.3F : 1.0F;
                }
        }
    }
}

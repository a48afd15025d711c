/*
 * Packs several no-argument callbacks into one class, with an integer variant choosing the branch.
 * Variant 0 builds a LazyGridThunkTarget from the current grid scope and the drag state's visible
 * range. Variant 1 may start a pager coroutine and reports whether it did. Variant 2 either runs
 * an action or resets an offset. Any other variant forwards a UiEvent to a handler.
 */
package app.lazygrid;

import androidx.compose.foundation.lazy.layout.P_2;
import androidx.compose.foundation.lazy.layout.l0_2;
import androidx.compose.runtime.F_2;
import androidx.compose.runtime.MutableFloatState;

import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;
import app.events.UiEvent;
import app.actions3.PagerState;
import app.pager.PagerStateJob;
import app.range2.IntRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyGridThunk implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;

    public LazyGridThunk(Object first, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                F_2 contentState = (F_2) this.first;
                DragState dragState = (DragState) this.second;
                LazyGridScopeImpl value = (LazyGridScopeImpl) contentState.getValue();
                // The key map is rebuilt from the range and scope values read at call time, so
                // each invoke reflects the latest state.
                l0_2 keyIndexMap = new l0_2((IntRange) ((P_2) dragState.position.rangeState).getValue(), value);
                return new LazyGridThunkTarget(dragState, value, keyIndexMap);
            case 1:
                PagerState pagerState = (PagerState) this.first;
                CoroutineScope scope = (CoroutineScope) this.second;
                boolean launched;
                // A job is launched only when the pager reports it can handle the request. The
                // returned Boolean says whether one was started.
                if (pagerState.canHandle()) {
                    CoroutineLauncher.launch(scope, null, null, new PagerStateJob(pagerState, null), 3);
                    launched = true;
                } else {
                    launched = false;
                }
                return launched;
            case 2:
                Function0 action = (Function0) this.first;
                MutableFloatState offset = (MutableFloatState) this.second;
                // The action runs only past 40 in either direction. For example, -55 gives 55,
                // which is more than 40, so the action runs and the offset is left as it is. A
                // value of 30 calls offset.j(0.0F) instead.
                if (Float.compare(Math.abs(offset.d()), 40) > 0) {
                    action.invoke();
                } else {
                    offset.j(0.0F);
                }
                return Unit.INSTANCE;
            // Every variant above 2 treats first as a UiEvent handler and second as the event.
            default:
                ((Function1) this.first).invoke((UiEvent) this.second);
                return Unit.INSTANCE;
        }
    }
}

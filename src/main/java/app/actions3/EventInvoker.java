/*
 * Wraps one of four small actions as a Function0, picked by the tag given at construction, and
 * casts receiver and argument to that branch's types when invoked. Tag 0 tries to page forward and
 * returns whether it could; the others pass the argument to a one-argument callback and return
 * Unit.
 */
package app.actions3;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel;

import suggestion.Order;

public final class EventInvoker implements Function0 {
    public final int tag;
    public final Object receiver;
    public final Object argument;

    public EventInvoker(Object obj, int i, Object obj2) {
        this.tag = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                PagerState pagerState = (PagerState) this.receiver;
                CoroutineScope coroutineScope = (CoroutineScope) this.argument;
                // When the pager cannot scroll forward nothing is launched and false is returned.
                boolean scrolled = pagerState.getCanScrollForward();
                if (scrolled) {
                    CoroutineLauncher.launch(coroutineScope, null, null, ForwardPagingContinuationKt.forwardPaging(pagerState), 3);
                }
                return Boolean.valueOf(scrolled);
            case 1:
                ((Function1) this.receiver).invoke((String) this.argument);
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.receiver).invoke((ReviewUiModel) this.argument);
                return Unit.INSTANCE;
            // Any tag other than 0, 1 or 2 lands here.
            default:
                ((Function1) this.receiver).invoke((Order) this.argument);
                return Unit.INSTANCE;
        }
    }
}

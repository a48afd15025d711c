/*
 * Click action for a filter chip. It first passes the stored OrdersFilter to onRetry and then
 * launches a FilterChipScrollContinuation, built from the LazyListState and index, in the stored
 * CoroutineScope. Because onRetry is called synchronously, it has returned before the scroll
 * coroutine is launched.
 */
package app.orders2;

import androidx.compose.foundation.lazy.LazyListState;

import app.orders3.OrdersFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

public final class OnRetryAction implements Function0 {
    public final Function1<OrdersFilter, Unit> onRetry;
    public final OrdersFilter item;
    public final CoroutineScope scope;
    public final LazyListState snackbarHost;
    public final int index;

    public OnRetryAction(final Function1<? super OrdersFilter, Unit> onSnackBarAvailable, final OrdersFilter status, final CoroutineScope owner, final LazyListState snackbarHost, final int index) {
        // The unchecked cast changes only the generic type. invoke passes it an OrdersFilter,
        // which any function that accepts a supertype of OrdersFilter can take.
        this.onRetry = (Function1<OrdersFilter, Unit>)onSnackBarAvailable;
        this.item = status;
        this.scope = owner;
        this.snackbarHost = snackbarHost;
        this.index = index;
    }

    @Override
    public Object invoke() {
        this.onRetry.invoke(item);
        FilterChipScrollContinuation scrollBlock = new FilterChipScrollContinuation(this.snackbarHost, index, null);
        CoroutineLauncher.launch(this.scope, null, null, scrollBlock, 3);
        return Unit.INSTANCE;
    }

}

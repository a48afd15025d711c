/*
 * Lays out the paged order list inside the pull-to-refresh box. It uses a 16 dp spacing value and
 * 12 dp of bottom padding, loads the next page through onLoadNext, adds a refresh footer and shows
 * one row per order.
 */
package app.cysatec

import compose.internal.ComposableLambdas
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.unit.dp
import app.callbacks.StateActionCallback
import app.certificate3.CertificateOrderListState
import paging2.PagingState
import app.paging.ui.PagedListViews
import suggestion.Order
import suggestion.OrderFilter

class PullToRefreshLambda(
    val content: PagingState.Content<*>,
    val onLoadNext: () -> Unit,
    val state: CertificateOrderListState,
    val onAction: (OrderFilter) -> Unit,
    val onRefresh: () -> Unit,
    val onOrderClick: (Order) -> Unit,
    val onPayClick: (Order) -> Unit,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(p1: BoxScope, p2: Composer, p3: Int) {
        val spacing = 16.dp
        val contentPadding = PaddingValues(bottom = 12.dp)
        // The action callback is rebuilt only when the state instance or onAction changes, so
        // recompositions keep handing PagedList the same object.
        val onItemAction = p2.cache(p2.changedInstance(state) or p2.changed(onAction)) {
            StateActionCallback(state, 1, onAction)
        }
        // The footer is PagedFooterLambda kind 0 bound to onRefresh, and each row receives the
        // order-click and pay callbacks.
        val footer = ComposableLambdas.rememberComposableLambda(-18486915, PagedFooterLambda(onRefresh, 0), p2)
        val item = ComposableLambdas.rememberComposableLambda(1800526733, OrderSortRowLambda(onOrderClick, onPayClick), p2)
        PagedListViews.PagedList(null, null, content, spacing, contentPadding, onLoadNext, onItemAction, footer, null, item, p2, 102263808, 3587)
    }
}

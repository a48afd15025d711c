/*
 * Renders the loaded-content state by wrapping the list body in a remembered lambda and placing it
 * in PullToRefreshBox; the BoxScope and change flags go unused.
 */
package app.cysatec

import compose.internal.ComposableLambdas
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import app.certificate3.CertificateOrderListState
import paging2.PagingState
import app.refresh.PullToRefreshLayouts
import suggestion.Order
import suggestion.OrderFilter

class PullToRefreshContentLambda(
    val state: CertificateOrderListState,
    val onRetry: () -> Unit,
    val onLoadNext: () -> Unit,
    val onRefresh: () -> Unit,
    val onAction: (OrderFilter) -> Unit,
    val onOrderClick: (Order) -> Unit,
    val onPayClick: (Order) -> Unit,
) : Function4<BoxScope, PagingState.Content<*>, Composer, Int, Unit> {
    override fun invoke(p1: BoxScope, p2: PagingState.Content<*>, p3: Composer, p4: Int) {
        // The inner lambda captures p2, the Content state of this call, together with every
        // callback it needs for paging and item actions.
        val content = ComposableLambdas.rememberComposableLambda(-2000955963, PullToRefreshLambda(p2, onLoadNext, state, onAction, onRefresh, onOrderClick, onPayClick), p3)
        // The box gets false and onRetry, while onRefresh is passed down to the list footer
        // instead.
        PullToRefreshLayouts.PullToRefreshBox(false, onRetry, null, content, p3, 3078, 4)
    }
}

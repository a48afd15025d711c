/*
 * Builds the order list screen body. It pads the content by the given insets, then hands the
 * orders paging state to PagingStateContent with four slot lambdas: a filter header, an initial
 * error (PagedContentLambda kind 0), an empty list body and the loaded content.
 */
package app.cysatec

import compose.internal.ComposableLambdas
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.certificate3.CertificateOrderListState
import app.paging.ui.PagingStateViews
import suggestion.Order
import suggestion.OrderFilter

class ProductScreenContentLambda(
    val state: CertificateOrderListState,
    val onRetry: () -> Unit,
    val onRefresh: () -> Unit,
    val onLoadNext: () -> Unit,
    val onAction: (OrderFilter) -> Unit,
    val onOrderClick: (Order) -> Unit,
    val onPayClick: (Order) -> Unit,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        // The selected filter is read once per call and captured by the empty-state body, so that
        // body sees the value current at this composition.
        val filter = state.getSelectedFilterType()
        // Each slot lambda is wrapped by rememberComposableLambda under its own fixed key in the
        // same composer p2.
        PagingStateViews.PagingStateContent(
            Modifier.padding(p1).fillMaxSize(),
            state.ordersPaging,
            null,
            ComposableLambdas.rememberComposableLambda(550578469, FilterHeaderLambda(state, onAction), p2),
            ComposableLambdas.rememberComposableLambda(-1336955558, PagedContentLambda(onRetry, 0), p2),
            ComposableLambdas.rememberComposableLambda(1202644378, ProductListBodyLambda(state, onAction, filter, onRefresh), p2),
            ComposableLambdas.rememberComposableLambda(-1683270033, PullToRefreshContentLambda(state, onRetry, onLoadNext, onRefresh, onAction, onOrderClick, onPayClick), p2),
            p2,
            1797120,
            4,
        )
    }
}

package app.cysatec

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.certificate3.CertificateOrderListState
import paging2.PagingState
import app.orders2.OrderFilterViews
import suggestion.OrderFilter
import app.ui.invokers.CertificateBuyButtonHost

class ProductListBodyLambda(
    val state: CertificateOrderListState,
    val onAction: (OrderFilter) -> Unit,
    val filter: OrderFilter,
    val onRefresh: () -> Unit,
) : Function4<BoxScope, PagingState.Empty, Composer, Int, Unit> {
    /**
     * Drawn when the list is empty. The filter chips appear only when a filter other than ALL is selected,
     * and the buy button is always centered in the box.
     */
    override fun invoke(p1: BoxScope, p2: PagingState.Empty, p3: Composer, p4: Int) {
        if (state.getSelectedFilterType() != OrderFilter.ALL) {
            OrderFilterViews.OrderFiltersChips(null, state.filters, onAction, p3, 0)
        }
        CertificateBuyButtonHost.CertificateBuyButton(with(p1) { Modifier.align(Alignment.Center) }, filter, onRefresh, p3, 0)
    }
}

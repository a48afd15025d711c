package app.callbacks

import androidx.compose.foundation.lazy.LazyListScope
import app.certificate3.CertificateOrderListState
import app.cysatec.CertificateOrderFilterChips
import suggestion.OrderFilter

/**
 * Stand-in for the lowered list-content lambda; kind selects the case, only kind 1 is called: the certificate
 * order list's extra content, the filter chips as the list's first item (state = CertificateOrderListState,
 * onAction = the filter tap).
 */
class StateActionCallback(
    private val state: Any?,
    private val kind: Int,
    private val onAction: Any?,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        when (kind) {
            1 -> {
                val orders = state as CertificateOrderListState
                val onFilterClick = onAction as (OrderFilter) -> Unit
                p1.item { CertificateOrderFilterChips(orders.filters, onFilterClick) }
            }
        }
    }
}

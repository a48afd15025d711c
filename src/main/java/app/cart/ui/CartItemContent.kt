package app.cart.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.orders.OrderDetailActions
import app.orders.OrderDetailState
import suggestion.LineItem
import suggestion.Order
import suggestion.OrderItem

/**
 * The certificate order's list (ProductList): one card per issued certificate, or one card for the
 * whole line while none is issued yet (its buttons then stay disabled), then the order total.
 * Download opens the certificate's PDF, the second button shows it, the third writes to support.
 */
fun LazyListScope.CartItemContent(
    order: Order,
    lineItem: LineItem,
    isPreorder: Boolean,
    state: OrderDetailState,
    isExpanded: Boolean,
    actions: OrderDetailActions,
    showSupport: Boolean,
    items: List<OrderItem>,
) {
    val certificateActions = actions.certificateActions
    if (items.isEmpty()) {
        item {
            ItemCard(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                certificateId = lineItem.design ?: 0,
                price = lineItem.amount,
                item = null,
                quantity = lineItem.quantity,
                certificateState = state.certificateLoadingState,
                onCertificateClick = certificateActions.onDownloadPdfClick,
                onItemClick = certificateActions.onSeeCertificateClick,
                onSupportClick = { actions.onWriteToSupportClick() },
            )
        }
    } else {
        items(items) { certificate ->
            ItemCard(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                certificateId = certificate.design ?: lineItem.design ?: 0,
                price = certificate.amount,
                item = certificate,
                quantity = null,
                certificateState = state.certificateLoadingState,
                onCertificateClick = certificateActions.onDownloadPdfClick,
                onItemClick = certificateActions.onSeeCertificateClick,
                onSupportClick = { actions.onWriteToSupportClick() },
            )
        }
    }
    item {
        PriceSummary(
            modifier = Modifier.padding(20.dp),
            itemCount = lineItem.quantity,
            total = order.amount?.total?.toInt() ?: 0,
        )
    }
}

/*
 * Draws the reservation detail screen: a collapsing top bar, and a lazy list of the reservation's
 * sections. Both read only ReservationDetailState and report every tap through callbacks.
 */
package reservationdetail.callbacks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.order.ui.showStatusBadge
import app.titlebar.CollapsingTitle
import app.titlebar.CollapsingToolbar
import app.titlebar.CollapsingToolbarScrollBehavior
import app.ui.buttons.BackNavigationIcon
import app.ui.compose4.ToggleRow
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography
import app.ui.sizing.LocalPresets
import reservationstate.ReservationDetailState

/** Collapsing toolbar of the reservation screen: back, the reservation title and the action. */
@Composable
internal fun ReservationDetailTopBar(
    state: ReservationDetailState,
    scrollBehavior: CollapsingToolbarScrollBehavior,
    onNavigateUp: () -> Unit,
    onToolbarActionClick: () -> Unit
) {
    // The title is the screen title followed by " №" and the reservation id once one is loaded, so
    // id 42 gives the title plus " №42"; before loading, only the bare title shows.
    CollapsingToolbar(
        navigationIcon = { BackNavigationIcon(onClick = onNavigateUp) },
        actions = {
            // The action needs a loaded reservation.
            if (state.reservation != null) {
                TextButton(onClick = onToolbarActionClick) { Text(AppStrings.current.actionText) }
            }
        },
        title = CollapsingTitle(
            titleText = AnnotatedString(AppStrings.current.reservationDetailTitle + (state.reservation?.let { " №${it.id}" } ?: "")),
            expandedTextStyle = LocalPresets.current.titleStyle,
            inlineContentMap = emptyMap(),
        ),
        scrollBehavior = scrollBehavior
    )
}

/**
 * The loaded reservation: status (opens the status sheet), storage hint, shop, products (open the
 * product card), receiver, the push toggle once its status is known, and cancelling while the
 * reservation is still active.
 */
@Composable
internal fun ReservationDetailBody(
    scrollState: CollapsingToolbarScrollBehavior,
    state: ReservationDetailState,
    onStatusClick: () -> Unit,
    onPushToggle: (Boolean) -> Unit,
    onCancelClick: () -> Unit,
    onProductClick: (String) -> Unit
) {
    // Without a loaded reservation the body returns early and draws nothing at all.
    val reservation = state.reservation ?: return
    // One shared modifier gives every row full width with 20dp side padding and 8dp vertical
    // padding.
    val padding = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)
    LazyColumn {
        item { showStatusBadge(padding, reservation, onStatusClick) }
        item { ReservationDetailHintRow(padding) }
        // The shop block is added only when the reservation has a shop; otherwise the list goes
        // straight to the products.
        reservation.shop?.let { shop ->
            item {
                Column(padding) {
                    Text(shop.title, color = AppColors.current.text, style = AppTypography.current.caption)
                    Text(shop.address.address, color = AppColors.current.text, style = AppTypography.current.caption)
                }
            }
        }
        items(reservation.productItems) { line ->
            val product = line.product
            // A line whose product is null still shows, with an empty title and no click handler;
            // the product id is passed on as a string.
            Column(if (product != null) padding.clickable { onProductClick(product.id.toString()) } else padding) {
                Text(product?.title.orEmpty(), color = AppColors.current.text)
                // Quantity and price are shown as they come: quantity 2 and price 350 read "2 ×
                // 350", and no line total is computed.
                Text("${line.quantity} × ${line.price}", color = AppColors.current.text, style = AppTypography.current.caption)
            }
        }
        item {
            Column(padding) {
                // The receiver's name, phone and e-mail are shown as stored, without formatting.
                Text(AppStrings.current.receiverNameLabel, color = AppColors.current.text, style = AppTypography.current.caption)
                Text(reservation.receiverFullName, color = AppColors.current.text)
                Text(reservation.receiverPhone, color = AppColors.current.text)
                Text(reservation.receiverEmail, color = AppColors.current.text)
            }
        }
        // The toggle row is added only once notificationStatus is non-null, so an unknown status
        // hides the toggle rather than showing it off.
        state.notificationStatus?.let { enabled ->
            item { ToggleRow(padding, enabled, onPushToggle) }
        }
        // The cancel button is added only while canChangeStatus allows it for the current status.
        if (reservation.status.canChangeStatus()) {
            item {
                TextButton(onClick = onCancelClick, modifier = padding) { Text(AppStrings.current.cancelOrder) }
            }
        }
    }
}

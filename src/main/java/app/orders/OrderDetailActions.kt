/*
 * Bundles the order detail screen's callbacks into one object, nesting the certificate and
 * push-toggle action groups. The cancel bottom-sheet dismiss callback receives a Boolean saying
 * whether to also navigate up.
 */
package app.orders

import orders.OrderItemActions

class OrderDetailActions(
    val onBackClick: () -> Unit,
    val onCopyTrackShowSnackbar: (String) -> Unit,
    val onCopyOrderIdClick: () -> Unit,
    val onWriteToSupportClick: () -> Unit,
    val onRefreshClick: () -> Unit,
    val onNotificationToggleCheck: (Boolean) -> Unit,
    val onPayForOrderClick: () -> Unit,
    val onCancelOrderClick: () -> Unit,
    val onCancelOrderBottomSheetDismiss: (andNavigateUp: Boolean) -> Unit,
    val certificateActions: CertificateActions,
    val pushToggleActions: OrderItemActions,
)

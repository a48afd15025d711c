package app.sorting

import androidx.compose.runtime.Composable
import app.group.ReservedOrderStatus
import app.ui.sizing.LocalAppStrings

/** The title of a reservation status in the status steps ("delivered" to the shop = ready). */
@Composable
fun orderStatusTitle(status: ReservedOrderStatus): String {
    val strings = LocalAppStrings.current
    return when (status) {
        ReservedOrderStatus.NEW -> strings.orderStatusNew
        ReservedOrderStatus.READY_TO_BE_TAKEN -> strings.orderStatusDelivered
        ReservedOrderStatus.COMPLETED -> strings.orderStatusCompleted
        ReservedOrderStatus.CANCELED -> strings.orderStatusCancelled
    }
}

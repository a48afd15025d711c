package app.selectdelivery

import app.checkout.delivery.MailUiState
import courier.ui.CourierUiState
import pickup.ui.PickupUiState

/**
 * What the delivery choice screen shows, built by SelectDeliveryStateMapper; a method's form state is
 * null until its store has left its initial state.
 */
data class SelectDeliveryUiState(
    val isLoading: Boolean,
    val error: Throwable?,
    val city: String,
    val methods: List<CellItem>,
    val courier: CourierUiState?,
    val mail: MailUiState?,
    val pickup: PickupUiState?,
    val isActionEnabled: Boolean,
) {
    companion object {
        /** Shown until all four stores have emitted (the screen's combineLatest). */
        val Initial = SelectDeliveryUiState(true, null, "", emptyList(), null, null, null, false)
    }
}

package app.delivery2

import a1.E_2
import app.core2.MoscowDate
import courier.ui.CourierUiState
import courier.ui.TimeIntervalUi

/**
 * Each constructor callback defaults to a no-op, so screens pass only the handlers they need.
 */
class AddressFormCallbacks(
    val onRefreshClick: () -> Unit = {},
    val onSelectAddressClick: (String) -> Unit = {},
    val onShowCommentFieldClick: (Boolean) -> Unit = {},
    val onApartmentValueChange: (E_2) -> Unit = {},
    val onCommentValueChange: (E_2) -> Unit ={},
    val onCommentHintClick: (String) -> Unit = {},
    val onNewDateSelected: (MoscowDate) -> Unit = {},
    val onNewTimeIntervalSelected: (TimeIntervalUi) -> Unit = {},
) {

    // These handlers are not constructor parameters and always do nothing.
    val onAddressSearchChange: (CourierUiState) -> Unit = {

    }

    val onAddressSelected: (CourierUiState) -> Unit = {

    }
}

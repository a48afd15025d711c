/*
 * Bundles the address form's event handlers; each constructor handler defaults to a no-op, so
 * callers pass only those they handle.
 */
package app.delivery2

import androidx.compose.ui.text.input.TextFieldValue
import app.core2.MoscowDate
import courier.ui.CourierUiState
import courier.ui.TimeIntervalUi

class AddressFormCallbacks(
    val onRefreshClick: () -> Unit = {},
    val onSelectAddressClick: (String) -> Unit = {},
    val onShowCommentFieldClick: (Boolean) -> Unit = {},
    val onApartmentValueChange: (TextFieldValue) -> Unit = {},
    val onCommentValueChange: (TextFieldValue) -> Unit ={},
    val onCommentHintClick: (String) -> Unit = {},
    val onNewDateSelected: (MoscowDate) -> Unit = {},
    val onNewTimeIntervalSelected: (TimeIntervalUi) -> Unit = {},
) {

    // Declared in the body, so no caller can replace it; it ignores its argument, as does
    // onAddressSelected.
    val onAddressSearchChange: (CourierUiState) -> Unit = {

    }

    val onAddressSelected: (CourierUiState) -> Unit = {

    }
}

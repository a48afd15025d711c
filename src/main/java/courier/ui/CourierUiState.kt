/*
 * Immutable snapshot of the courier delivery screen: loading and preorder flags, a nullable parsed
 * error, the address and whether it is available, editable apartment and comment text, date and
 * interval choices, and an optional delivery cost.
 */
package courier.ui

import app.errors.ParsedError
import androidx.compose.ui.text.input.TextFieldValue

data class CourierUiState(
    val isLoading: Boolean,
    val isPreorder: Boolean,
    val error: ParsedError?,

    val address: String,
    val isAddressAvailable: Boolean,

    val apartment: TextFieldValue,
    val comment: TextFieldValue,

    val showCommentField: Boolean,

    val availableDates: ArrayList<AvailableDateUi>,
    val timeIntervals: List<TimeIntervalUi>,

    val deliveryCost: Double?
)

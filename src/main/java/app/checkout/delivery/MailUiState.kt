/*
 * Immutable UI state for the mail delivery checkout: address and its availability, editable
 * apartment and postal-code fields, postal validity defaulting to true, date, cost and its loading
 * flag.
 */
package app.checkout.delivery

import androidx.compose.ui.text.input.TextFieldValue
import app.core2.MoscowDate
import app.errors.ParsedError

data class MailUiState(
    val isPreorder: Boolean,
    val error: ParsedError?,
    val address: String,
    val isAddressAvailable: Boolean,
    val apartment: TextFieldValue,
    val postalCode: TextFieldValue,
    val isPostalCodeValid: Boolean = true,
    val date: MoscowDate?,
    val deliveryCost: Double?,
    val isCalculatingDeliveryCost: Boolean,
)

/*
 * Recipient state at checkout: either no receiver, or a receiver's contact details with an error
 * code.
 */
package checkout.ui

import recipient.ErrorCode

sealed interface RecipientDetails {
    object NoReceiver : RecipientDetails
    data class Receiver(
        val fullName: String,
        val phoneNumber: String,
        val email: String,
        val error: ErrorCode,
    ) : RecipientDetails
}

/*
 * Holds the screen state for entering a certificate number and PIN code; EMPTY is the starting
 * value, not loading, with no error and both fields blank.
 */
package app.certificate.state

import androidx.compose.ui.text.input.TextFieldValue

data class ApplyCertificateState(
    val isLoading: Boolean,
    val error: String? = null,
    val certificateNumber: TextFieldValue,
    val pinCode: TextFieldValue,
) {
    companion object {
        val EMPTY = ApplyCertificateState(
            isLoading = false,
            certificateNumber = TextFieldValue(),
            pinCode = TextFieldValue(),
        )
    }
}

/*
 * State of an optional wishes text field: whether it shows, its text, and a limit check that
 * accepts blank text of any length and other text up to 300 characters.
 */
package app.certificate2

import androidx.compose.ui.text.input.TextFieldValue

data class CertificateWishesUi(
    val isTextFieldVisible: Boolean,
    val text: TextFieldValue
) {
    companion object {
        val DEFAULT = CertificateWishesUi(false, TextFieldValue())
    }
    
    val isTextWithinLimit = text.text.isBlank() || text.text.length <= 300
}

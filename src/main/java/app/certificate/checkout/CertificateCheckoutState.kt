/*
 * Holds the state of the certificate purchase screen: loading flag, cover choices, value, wishes,
 * quantity and login status. It also provides a default starting state and a helper that resolves
 * the current cover.
 */
package app.certificate.checkout

import app.certificate2.CertificateCoverUi
import app.certificate2.CertificateValue
import app.certificate2.CertificateWishesUi

data class CertificateCheckoutState(
    val isLoading: Boolean,
    val covers: List<CertificateCoverUi>,
    val certificateValue: CertificateValue,
    val wishes: CertificateWishesUi,
    val count: Int,
    val isLoggedIn: Boolean
) {
    // Falls back to the first cover when none is marked as selected.
    fun getSelectedCover(): CertificateCoverUi {
        // Throws NoSuchElementException if covers is empty, because first() has no fallback.
        return covers.firstOrNull { it.isSelected } ?: covers.first()
    }

    companion object {
        /**
         * Marks only the first cover id as selected and starts with a count of 1.
         */
        val DEFAULT = CertificateCheckoutState(
            isLoading = false,
            covers = CertificateCoverUi.coverIds.mapIndexed { i, id ->
                CertificateCoverUi(id, i == 0)
            },
            certificateValue = CertificateValue.DEFAULT,
            wishes = CertificateWishesUi.DEFAULT,
            count = 1,
            isLoggedIn = false
        )
    }
}

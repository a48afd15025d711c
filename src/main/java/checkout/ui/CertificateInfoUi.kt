/*
 * Holds the UI state of a checkout certificate and builds its short display code from the last
 * five characters. DEFAULT is an empty, unapplied value.
 */
package checkout.ui

import formatting.firstGroup
import formatting.secondGroup

data class CertificateInfoUi(
    val certificate: String,
    val pinCode: String,
    val certSum: Int,
    val isApplied: Boolean,
    val totalOrderSum: Int,
    val isPaymentNotByCash: Boolean,
    val isBonusesApplied: Boolean,
    val isPaymentMethodSelected: Boolean,
    val isCertificatePaymentPossible: Boolean,
) {
    fun formatCode(): String {
        if (certificate.isEmpty()) return ""
        // If the certificate has fewer than five characters, takeLast returns the whole string.
        val last5 = certificate.takeLast(5)
        return last5.firstGroup() + " " + last5.secondGroup()
    }

    companion object {
        val DEFAULT =

        CertificateInfoUi(
            "",
            "",
            0,
            false,
            0,
            false,
            false,
            false,
            false
        )
    }
}

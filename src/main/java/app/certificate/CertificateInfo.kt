/*
 * Holds a certificate's number, PIN code, value and usage flags, with an `EMPTY` placeholder and
 * an `isValid` completeness check.
 */
package app.certificate

data class CertificateInfo(
    val isApplied: Boolean,
    val certNumber: String,
    val pinCode: String,
    val value: Int,
    val isPossibleToUse: Boolean,
) {

    val isValid get() = certNumber.isNotEmpty() && pinCode.isNotEmpty() && value != 0

    companion object {
        val EMPTY = CertificateInfo(false, "", "", 0, false)
    }
}

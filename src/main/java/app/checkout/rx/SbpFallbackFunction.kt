/*
 * Handles one specific parsed error code by replacing the actor's certificate with an empty one
 * that keeps only the applied certificate's usability flag, when that certificate is valid and the
 * payment id differs from SBP's.
 */
package app.checkout.rx

import app.certificate.CertificateInfo
import app.checkout2.PaymentRequest
import app.checkout3.DeliveryMethod
import app.errors.ParsedError

internal class SbpFallbackFunction(
    private val request: PaymentRequest,
    private val payment: Int,
    private val presenter: CheckoutActor,
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        // Throwables that are not ParsedError are ignored.
        val error = p1 as? ParsedError ?: return
        if (error.code != "198bb98d-3499-41f8-9342-ddf28dd4754d") return
        val certificate = request.appliedCertificate
        if (certificate.isValid && payment.toString() != DeliveryMethod.SBP.id) {
            presenter.dependencies.setCertificate(
                certificate = CertificateInfo.EMPTY.copy(isPossibleToUse = certificate.isPossibleToUse),
            )
        }
    }
}

package app.ui.screens2

import app.certificate.CertificateInfo
import io.reactivex.Single
import app.product4.CertInfoResponse

class CertificateInfoHandler(
    private val presenter: CertificateViewModel,
    private val state: CertificateInfo,
    private val number: String,
    private val pin: String,
    private val attemptCount: Int
) : (CertInfoResponse) -> Single<*> {

    /**
     * Stores the applied certificate and logs it before reloading checkout with the same attempt
     * count; errors from that reload go to certInfo's onError.
     */
    override fun invoke(certInfo: CertInfoResponse): Single<*> {
        with(presenter) {
            container.setCertificate(
                state.copy(
                    isApplied = true,
                    certNumber = number,
                    pinCode = pin,
                    value = certInfo.value,
                )
            )
            resources.logEditionOrCertificateAction(
                number,
                pin
            )
            return this.loadCheckout(attemptCount).doOnError(certInfo::onError)
        }
    }
}

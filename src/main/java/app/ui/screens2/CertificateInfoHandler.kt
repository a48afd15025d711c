package app.ui.screens2

import app.certificate.CertificateInfo
import io.reactivex.Single
import app.analytics.EditionOrCertificateAction
import app.product4.CertificateItem

class CertificateInfoHandler(
    private val presenter: CertificateViewModel,
    private val state: CertificateInfo,
    private val number: String,
    private val pin: String,
    private val attemptCount: Int
) : (CertificateItem) -> Single<*> {

    /**
     * Stores the applied certificate and logs it before reloading checkout with the same attempt
     * count; errors from that reload go to the caller's subscriber.
     */
    override fun invoke(certInfo: CertificateItem): Single<*> {
        with(presenter) {
            container.setCertificate(
                state.copy(
                    isApplied = true,
                    certNumber = number,
                    pinCode = pin,
                    value = certInfo.value,
                )
            )
            EditionOrCertificateAction(1, analytics.appAnalyticsManager, number, pin).invoke()
            return this.loadCheckout(attemptCount)
        }
    }
}

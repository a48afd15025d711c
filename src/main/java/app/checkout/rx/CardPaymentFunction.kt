/*
 * Flat-map step that drops the incoming checkout effect and replaces it with the actor's preview
 * stream, loaded with the card payment type id, the stored certificate info and the force-refresh
 * flag.
 */
package app.checkout.rx

import app.certificate.CertificateInfo
import app.checkout3.DeliveryMethod
import checkout2.CheckoutEffect
import io.reactivex.Observable

class CardPaymentFunction(
    private val state: CertificateInfo,
    private val presenter: CheckoutActor,
    private val forceRefresh: Boolean,
) : (CheckoutEffect) -> Observable<CheckoutEffect> {

    /**
     * The incoming effect p1 is unused; only the constructor values shape the preview request.
     */
    override fun invoke(p1: CheckoutEffect): Observable<CheckoutEffect> {
        return presenter.loadPreview(
            forceRefresh = forceRefresh,
            state = state,
            paymentType = DeliveryMethod.CARD.id,
        )
    }
}

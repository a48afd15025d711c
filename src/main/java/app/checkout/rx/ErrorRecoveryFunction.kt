/*
 * Error handler for a checkout stream that turns a thrown error into a replacement stream of
 * checkout effects. One specific error code starts a second path: it requests payment effects for
 * the same request and then flat-maps them through CardPaymentFunction into a card-payment
 * preview. Any other code becomes a single ShowError effect.
 */
package app.checkout.rx

import app.certificate.CertificateInfo
import app.checkout.request.PaymentRequest
import app.errors.ParsedError
import checkout2.CheckoutEffect
import io.reactivex.Observable
import io.reactivex.functions.Function

class ErrorRecoveryFunction(
    private val presenter: CheckoutActor,
    private val request: PaymentRequest,
    private val forceRefresh: Boolean,
    private val state: CertificateInfo,
) : Function<Throwable, Observable<CheckoutEffect>> {

    override fun apply(e: Throwable): Observable<CheckoutEffect> {
        // Precondition: e must be a ParsedError, otherwise this cast throws ClassCastException
        // instead of producing an effect.
        val error = e as ParsedError

        return if (error.code == "198bb98d-3499-41f8-9342-ddf28dd4754d") {
            // Each payment effect is replaced by a card preview built with the same certificate
            // state and force-refresh flag.
            presenter.paymentEffects(request).flatMap(
                CardPaymentFunction(
                    state = state,
                    presenter = presenter,
                    forceRefresh = forceRefresh,
                ),
            )
        } else {
            Observable.just(CheckoutEffect.ShowError(error = error))
        }
    }
}

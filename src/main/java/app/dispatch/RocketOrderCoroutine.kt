/*
 * Creates a rocket order through the presenter's pickup repository for the selected city, logging
 * any failure and rethrowing it as a mapped API error.
 */
package app.dispatch

import app.checkout2.PaymentRequestTertiary
import app.errors.DefaultErrorParser
import logging.Logger as Logger2
import app.network.HttpErrorMapper
import suggestion.Order

class RocketOrderCoroutine(
    private val presenter: CheckoutPresenter,
    private val promocode: String?,
    private val basketId: PaymentRequestTertiary
) {
    /**
     * A null promocode throws inside the try, so it is logged and mapped like any other failure.
     */
    suspend fun invoke(): Order {
        return try {
            presenter.pickupRepository.createRocketOrder(promocode!!, basketId, presenter.locationStorage.getSelectedCity())
        } catch (throwable: Throwable) {
            Logger2.instance.e(throwable)
            throw HttpErrorMapper.toApiError(throwable, DefaultErrorParser)
        }
    }
}

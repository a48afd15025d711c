/*
 * Pairs a delivery check result with the payment methods allowed for it. If no payment method was
 * supplied, or the check is not CheckResult.Checked, it returns the result paired with an empty
 * list. Otherwise it loads the methods for the checked delivery info through the actor's
 * dependencies.
 */
package app.checkout.rx

import app.checkout.state.CheckResult
import app.checkout3.PaymentMethodDomain
import app.checkout3.PaymentMethodList
import io.reactivex.Single

class PaymentMethodCheckFunction(
    private val paymentMethod: PaymentMethodDomain?,
    private val presenter: CheckoutActor,
) : (CheckResult) -> Single<Pair<CheckResult, PaymentMethodList>> {

    override fun invoke(
        checkResult: CheckResult,
    ): Single<Pair<CheckResult, PaymentMethodList>> {
        // The fallback Single is built up front and reused by both early exits.
        val nullSingle = Single.just(checkResult to PaymentMethodList.EMPTY)
        if (paymentMethod == null) return nullSingle
        val deliveryInfo = (checkResult as? CheckResult.Checked)?.deliveryInfo
            ?: return nullSingle
        // The loaded list is paired with the original check result, so callers keep both values
        // together.
        return presenter.dependencies.loadPaymentMethods(
            deliveryInfo = deliveryInfo,
            paymentMethod = paymentMethod,
        ).map { checkResult to it }
    }
}

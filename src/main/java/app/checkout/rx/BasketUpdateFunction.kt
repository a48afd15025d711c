/*
 * Mapping step that stores the checkout summary's payment mode through the actor's dependencies,
 * then returns a SetCheckoutLoading effect that carries the selection flag.
 */
package app.checkout.rx

import app.checkout.summary.CheckoutSummary
import checkout2.CheckoutEffect

class BasketUpdateFunction(
    private val presenter: CheckoutActor,
    private val isSelected: Boolean,
) : (CheckoutSummary) -> CheckoutEffect {

    override fun invoke(checkoutSummary: CheckoutSummary): CheckoutEffect {
        // The payment mode is stored before the loading effect is built and returned.
        presenter.dependencies.setPaymentMode(checkoutSummary)
        return CheckoutEffect.SetCheckoutLoading(isSelected)
    }
}

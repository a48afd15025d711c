package app.checkout.rx

import checkout.CheckoutSummary
import checkout2.CheckoutEffect

class BasketUpdateFunction(
    private val presenter: CheckoutActor,
    private val isSelected: Boolean,
) : (CheckoutSummary) -> CheckoutEffect {

    /**
     * Stores the summary in the checkout state before emitting the loading flag.
     */
    override fun invoke(checkoutSummary: CheckoutSummary): CheckoutEffect {
        presenter.dependencies.checkoutStateManager.setSummary(checkoutSummary)
        return CheckoutEffect.SetCheckoutLoading(isSelected)
    }
}

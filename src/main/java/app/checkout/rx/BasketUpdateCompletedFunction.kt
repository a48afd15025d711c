/*
 * Saves each incoming checkout summary to the actor's state manager, then maps it to a progress
 * effect carrying the constructor's selection flag.
 */
package app.checkout.rx

import checkout.CheckoutSummary
import checkout2.CheckoutEffect

class BasketUpdateCompletedFunction(
    private val presenter: CheckoutActor,
    private val isSelected: Boolean,
) : (CheckoutSummary) -> CheckoutEffect {

    override fun invoke(checkoutSummary: CheckoutSummary): CheckoutEffect {
        presenter.dependencies.checkoutStateManager.setSummary(checkoutSummary)
        return CheckoutEffect.ShowProgress(isSelected)
    }
}

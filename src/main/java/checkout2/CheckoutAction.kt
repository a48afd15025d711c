/*
 * A closed set of checkout messages; since the class is sealed, a when over it can cover every
 * case without an else branch.
 */
package checkout2

import app.checkout.model.CheckoutState as CheckoutGlobalState
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct

sealed class CheckoutAction {
    class InitCheckout(val checkoutGlobalState: CheckoutGlobalState) : CheckoutAction()

    class SetShowChangedFromSbp(val isVisible: Boolean) : CheckoutAction()

    class SetBonusApplied(val isApplied: Boolean) : CheckoutAction()

    class SetCheckoutActionLoading(val isLoading: Boolean) : CheckoutAction()

    class SelectPreorderProduct(val product: PreorderProduct?) : CheckoutAction()

    /**
     * A singleton carrying no data.
     */
    object ResetState : CheckoutAction()
}

/*
 * Combines five checkout inputs (basket summary, receiver, checkout summary, last order, and the
 * delivery and payment-method check pair) into one OpenBasket effect, writing state into the
 * checkout state manager and dependencies along the way. It first applies the current results:
 * delivery failure, certificate usability, new-card permission, receiver, bonus points and, when
 * no preorder product is set, the basket summary. If the last order passed its delivery check and
 * no delivery is chosen yet, it restores that order's delivery type, pickup type, delivery
 * selection and, when allowed, its payment method.
 */
package app.checkout.rx

import app.catalog.basket.ItemsSummary
import app.checkout.state.CheckResult
import app.checkout.state.LastOrderInfo
import checkout.CheckoutSummary
import app.checkout3.PaymentMethodList
import app.delivery.CourierDelivery
import app.delivery.CourierOption
import app.delivery.DeliveryType
import app.delivery.PickupSelection
import recipient.ReceiverInfo
import checkout2.CheckoutEffect
import kotlin.jvm.functions.Function5
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType

class PreorderCheckoutCombiner(
    private val presenter: CheckoutActor,
    private val preorderProduct: PreorderProduct?,
) : Function5<ItemsSummary, ReceiverInfo, CheckoutSummary, LastOrderInfo, Pair<CheckResult, PaymentMethodList>, CheckoutEffect> {

    override fun invoke(
        basket: ItemsSummary,
        receiver: ReceiverInfo,
        summary: CheckoutSummary,
        lastOrder: LastOrderInfo,
        stateCheckResult: Pair<CheckResult, PaymentMethodList>,
    ): CheckoutEffect {
        val bonuses = summary.bonusInfo.availableBonuses
        val checkResult = stateCheckResult.first
        val paymentMethodList = stateCheckResult.second
        presenter.dependencies.run {
            val stateManager = checkoutStateManager
            // Any result other than CheckResult.Failed is passed as null.
            stateManager.setDeliveryCheckFail((checkResult as? CheckResult.Failed))
            val certificate = stateManager.state.certificate
            // Bonus use is reset to false on every combine, while the available bonuses are still
            // recorded as points to spend below.
            setUseBonuses(false)
            // Saved-card usability comes from the current payment-method check.
            setCertificate(
                certificate.copy(isPossibleToUse = paymentMethodList.allowSavedCards),
            )
            stateManager.setPaymentMethodPassedCheck(paymentMethodList.allowNewCard)
            stateManager.updateReceiver(receiverInfo = receiver)
            setPointsToSpend(pointsToSpend = bonuses)
            // When a preorder product is present, the basket summary is not stored in the state
            // manager, but it still goes into the returned effect.
            if (preorderProduct == null) stateManager.setItemsSummary(basket)
            stateManager.setLastOrderInfo(lastOrder)
            val lastOrderCheck = (lastOrder.checkResult as? CheckResult.Checked)
            if (lastOrderCheck != null) {
                val deliveryInfo = lastOrderCheck.deliveryInfo
                val lastPaymentMethod = lastOrder.lastOrderDetails
                val paymentMethodCheck = lastOrder.paymentMethodCheckResult
                // Restoring from the last order happens only while no delivery is set, so an
                // existing delivery choice is kept.
                if (stateManager.state.delivery() == null) {
                    // The when has no else branch, so it compiles only while these three are the
                    // only subtypes of the delivery info's sealed type.
                    stateManager.setDeliveryType(
                        when (deliveryInfo) {
                            is CourierDelivery -> DeliveryType.COURIER
                            is CourierOption -> DeliveryType.MAIL
                            is PickupSelection -> DeliveryType.PICKUP
                        },
                    )
                    if (deliveryInfo is PickupSelection) {
                        // A store point is a store pickup, the rest are pickup points.
                        val type = when (deliveryInfo.point?.placeType) {
                            PointDomain.PickupType.STORE -> PickupType.STORE
                            else -> PickupType.PICKUP_POINT
                        }
                        setPickupType(type)
                    }
                    selectDelivery(selectedDelivery = deliveryInfo)
                    val paymentMethod = stateManager.state.paymentMethod
                    // Certificate usability is set again, now from the last order's payment-method
                    // check, overriding the value set above from the current check.
                    setCertificate(
                        stateManager.state.certificate.copy(
                            isPossibleToUse = paymentMethodCheck.allowSavedCards,
                        ),
                    )
                    // The last order's payment method is reused only if none is chosen yet, the
                    // last order has one, and its check allows new cards.
                    if (paymentMethod == null && lastPaymentMethod != null && paymentMethodCheck.allowNewCard) {
                        setPaymentMethod(lastPaymentMethod)
                    }
                }
            }
            // bonusesForOrder is the bonus earned by this order; availableBonuses is the value
            // read from the summary at the start.
            return CheckoutEffect.OpenBasket(
                basket = basket,
                preorderProduct = preorderProduct,
                receiverInfo = receiver,
                bonusesForOrder = summary.orderAmounts.earnedBonus,
                availableBonuses = bonuses,
            )
        }

    }
}

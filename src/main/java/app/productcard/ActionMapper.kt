/*
 * Maps a callback argument to a result, with kind choosing one of three mappings over the captured
 * x and y. Kind 0 rebuilds product card data with bonuses derived from the user, kind 1 guards
 * opening payments while they load, and any other kind builds a payment method list item from a
 * checkout summary. Each branch casts x, y and p1 to its own types.
 */
package app.productcard

import androidx.compose.runtime.MutableState

import app.checkout3.CheckoutSummary
import domain.PersonalDomain
import domain.ProductCardDomain
import app.checkout3.PaymentMethodDomain
import app.visibility.PaymentFeature
import app.paymentmethods.model.PaymentMethodUiModel
import app.product.actions.BonusSelection

import kotlin.math.roundToInt

class ActionMapper(
    val x: Any?,
    val kind: Int,
    val y: Any?
): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = x as ProductCardViewModel
                val data = y as ProductCardDomain
                val user = p1 as PersonalDomain

                // Authorized users get their exact bonuses, or NoBonuses when the balance is zero
                // or below. Guests get an assumed 15% of discountPrice: 999 gives 149.85, which
                // rounds to 150.
                val bonuses = if (viewModel.session.isAuthorized()) {
                    if (user.bonuses <= 0) BonusSelection.NoBonuses else BonusSelection.ExactBonuses(
                            user.bonuses
                        )
                } else {
                    BonusSelection.AssumedBonuses(
                        (data.product.discountPrice * 0.15).roundToInt()
                    )
                }

                val tariffs = user.personalDiscount

                // Product, city and rating are copied from the captured data; only bonuses and
                // personalDiscount come from the user.
                return ProductCardDomain(
                    data.product,
                    data.userSelectedCity,
                    bonuses,
                    data.rating,
                    tariffs
                )
            }
            1 -> {
                val onOpenPayments = x as () -> Unit
                val isPaymentLoading = y as MutableState<Boolean>
                val it = p1 as Boolean
                // A true value opens payments only while the loading flag is false. The flag is
                // then set, so repeated true values are ignored until something else resets it.
                if (it && !isPaymentLoading.value) {
                    onOpenPayments.invoke()
                    isPaymentLoading.value = true
                }
                return Unit
            }
            else -> {
                val oldDataAboutUser = x as PaymentFeature
                val paymentMethod = y as PaymentMethodDomain
                val cart = p1 as CheckoutSummary
                // Every call in this branch also pushes the summary into checkoutState before
                // mapping.
                oldDataAboutUser.checkoutState.update(cart)

                val cartPrice = cart.totals.amount.toInt()

                return PaymentMethodUiModel.Item(
                    paymentMethod,
                    paymentMethod.id == oldDataAboutUser.selectedMethod?.id,
                    cartPrice
                )
            }
        }
    }
}

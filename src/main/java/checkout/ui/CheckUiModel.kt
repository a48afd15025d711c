/*
 * Gathers what the checkout summary shows: basket items, an optional preorder product, weight, a
 * nullable delivery price, discount lines, the price breakdown and bonuses earned.
 */
package checkout.ui

import app.catalog.basket.BasketItem
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct

data class CheckUiModel(
    val totalProductCount: Int,
    val basketItems: List<BasketItem>,
    val preorderProduct: PreorderProduct?,
    val totalWeight: Double,

    // Блок доставки
    val deliveryPrice: Double?,
    val promos: List<DiscountLine>,

    val totalSum: PriceBreakdown,
    val bonusesForPurchase: Int
)

/*
 * Holds what a product card shows: product detail, chosen city, bonus selection, rating and
 * bonus-adjusted price.
 */
package domain

import app.product.actions.BonusSelection
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

data class ProductCardDomain(
    val product: ProductDetailStateful,
    val userSelectedCity: String,
    val bonusesForPurchase: BonusSelection,
    val rating: RatingStatsDomain,
    val priceWithBonuses: Int
)

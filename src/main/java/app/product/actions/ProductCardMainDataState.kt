/*
 * Holds the product-level data shown in a loaded card: the product, rating buttons, availability,
 * specs, city, bonuses, prices and other editions. ProductCardState.ContentState keeps it as
 * productMainData and derives its loading, unavailable and sale flags from the product field.
 */
package app.product.actions

import app.product.ui.AvailabilityStatus
import app.ui.list.RatingButtonUiModel
import domain.ProductProperty
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

data class ProductCardMainDataState(
    val product: ProductDetailStateful,
    val ratingButtons: List<RatingButtonUiModel>,
    val quantityState: AvailabilityStatus,
    val productSpecs: List<ProductProperty>,
    val userSelectedCity: String,
    val possibleBonusesForPurchase: BonusSelection,
    val attendedForeignAgentsText: String?,
    val visibleProductSpecs: List<ProductProperty>,
    val isMoreSpecsBtnNeeded: Boolean,
    val discountPrice: Int,
    val priceWithBonuses: Int,
    val otherEditions: List<ProductCatalogStateful>,
)

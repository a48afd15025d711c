/*
 * Builds functions whose first arguments are fixed now and whose last input arrives later: a
 * product-list transformer, a basket-to-state builder, a promo-code request that still needs a
 * basket id, and a draw block.
 */
package app.about

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.basket.mapping.promoCodeResponseMapper
import app.basket2.BasketProductState
import basket2.BasketRepository
import app.basket3.ProductStateReducer
import app.catalog.basket.BasketDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

/**
 * Matches by the id's string form, and every non-matching product passes through unchanged, so
 * list order and size stay the same.
 */
fun replaceProduct(
    productId: String,
    update: (ProductDomain) -> ProductDomain
): (List<ProductDomain>) -> List<ProductDomain> = { oldProducts ->
    oldProducts.map { domain ->
        if (productId == domain.id.toString()) update(domain) else domain
    }
}

/**
 * Duplicate recommended ids collapse into one set entry before they become the selected ids.
 */
fun buildStateWithRecommended(
    reducer: ProductStateReducer,
    recommendedProducts: List<BasketProductState>
) = { setBasketDomain: BasketDomain ->
    val recommendedIdSet = recommendedProducts.map { basketProduct: BasketProductState ->
        basketProduct.item.id
    }.toSet()
    reducer.buildStateDefaultSets(
        basketDomain = setBasketDomain,
        selectedIds = recommendedIdSet
    )
}

fun addPromoCodeRequest(
    repository: BasketRepository,
    promoCode: String
) = { basketId: String ->
    repository.remoteDataSource.addPromoCode(basketId, promoCode)
        .map(promoCodeResponseMapper)
}

// Draws the content first and then fills the path over it.
fun pathOverlay(path: Path, brush: Brush): ContentDrawScope.() -> Unit = {
    drawContent()
    drawPath(path, brush)
}

/*
 * Renders one product cell in the promo's product grid. It calls ProductCardRenderer with a
 * padding value of 32, the product, its index and the click, action and bookmark callbacks from
 * the product actions, plus remapped flags.
 */
package promo.detail

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.product.ProductCardRenderer
import promo.detail2.PromoProductsActions
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

class PromoProductItem(val pageHandlers: PromoProductsActions) : Function4<ProductDomain, Int, Composer, Int, Unit> {
    override fun invoke(productDomain: ProductDomain, itemId: Int, composer: Composer, i: Int) {
        val modifierPadding = compose.padding(Modifier, 0.0f, 0.0f, 0.0f, 32f, 7)
        val onProductClick = pageHandlers.onProductClick
        val onProductActionClick = pageHandlers.onProductActionClick
        val onProductBookmarkClick = pageHandlers.onProductBookmarkClick
        // The flags are shifted left by 3 and masked. For example, i = 0x7 gives shifted 0x38,
        // then (0x38 and 0x70) = 0x30, or 6 gives 0x36, and (0x38 and 0x380) adds 0.
        val shifted = i shl 3

        ProductCardRenderer.renderProductCard(
            modifierPadding,
            productDomain,
            itemId,
            null,
            onProductClick,
            onProductActionClick,
            onProductBookmarkClick,
            composer,
            (shifted and 0x70) or 6 or (shifted and 0x380),
            56
        )
    }
}

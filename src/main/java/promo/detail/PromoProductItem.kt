package promo.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.product.renderProductCard
import promo.detail2.PromoProductsActions
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

class PromoProductItem(val pageHandlers: PromoProductsActions) {
    @Composable
    operator fun invoke(productDomain: ProductDomain, itemId: Int) {
        // Only the bottom padding, 32.dp, is non-zero.
        val modifierPadding = Modifier.padding(start = 0.0.dp, top = 0.0.dp, end = 0.0.dp, bottom = 32.dp)
        val onProductClick = pageHandlers.onProductClick
        val onProductActionClick = pageHandlers.onProductActionClick
        val onProductBookmarkClick = pageHandlers.onProductBookmarkClick

        renderProductCard(
            modifier = modifierPadding,
            item = productDomain,
            itemIndex = itemId,
            onProductClickListener = onProductClick,
            onProductActionClickListener = onProductActionClick,
            onProductBookmarksClickListener = onProductBookmarkClick
        )
    }
}

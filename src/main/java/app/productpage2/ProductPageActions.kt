package app.productpage2

import productcard.ProductCardActions
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

/**
 * Not a data class and has no defaults, so equality is by reference. messages (the product card
 * buttons) may be null.
 */
class ProductPageActions(
    val onBackClick: () -> Unit,
    val onShareClick: () -> Unit,
    val loadNextPage: () -> Unit,
    val onRefreshClick: () -> Unit,
    val onGoToAuth: () -> Unit,
    val onNoAuthBtmSheetDismiss: () -> Unit,
    val onLinkClick: (String) -> Unit,
    val onProductsIsSeen: (List<ProductDomain>) -> Unit,
    val messages: ProductCardActions?,
    val onProductClick: (ProductDomain) -> Unit,
)

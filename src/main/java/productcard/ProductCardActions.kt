package productcard

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

/**
 * The product card buttons of a page: favourite toggle, add to basket and reserve.
 */
class ProductCardActions(
    val onToggleFavoriteStatus: (ProductDomain) -> Unit,
    val onAddItemToBasket: (ProductDomain) -> Unit,
    val onReserveItem: (ProductDomain) -> Unit,
)

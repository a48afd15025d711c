package promo.detail2

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ui.productlist.ProductListActions

/**
 * The promo's product list: retry of a failed load, a product's action and bookmark buttons, a tap
 * on a product (each with the product, its index and the optional shelf name and position) and the
 * list's paging, sort and filter actions.
 */
class PromoProductsActions(
    val fetchData: () -> Unit,
    val addBasket: (ProductDomain, Int, String?, Int?) -> Unit,
    val favorite: (ProductDomain, Int, String?, Int?) -> Unit,
    val onProductClick: (ProductDomain, Int, String?, Int?) -> Unit,
    val layoutActions: ProductListActions,
)

package app.searchresult

import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ui.productlist.ProductListActions

/**
 * Action колбеки для работы с продуктами в поиске
 */
data class SearchResultProductsActions(
    val onProductActionClick: (ProductCatalogStateful, Int) -> Unit = { _, _ -> },
    val onProductBookmarkClick: (ProductCatalogStateful, Int) -> Unit = { _, _ -> },
    val onProductClick: (ProductCatalogStateful, Int) -> Unit = { _, _ -> },
    val onPagingErrorRetryClick: () -> Unit = {},
    /**
     * Колбеки UIшки списка
     */
    val productListActions: ProductListActions = ProductListActions(),
)

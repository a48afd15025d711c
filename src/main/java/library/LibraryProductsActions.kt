package library

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

/**
 * Every product callback defaults to the no-op NoOpProductAction.
 */
data class LibraryProductsActions(
    val onLoadNextPage: () -> Unit = {},
    val onPagingErrorRetryClick: () -> Unit = {},
    val onProductActionClick: (ProductDomain, Int, String?, Int?) -> Unit =
        NoOpProductAction(),
    val onProductBookmarkClick: (ProductDomain, Int, String?, Int?) -> Unit =
        NoOpProductAction(),
    val onProductClick: (ProductDomain, Int, String?, Int?) -> Unit = NoOpProductAction()
)

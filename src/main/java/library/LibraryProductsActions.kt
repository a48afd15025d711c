package library

import app.shelf2.NoOpProductAction as ShelfNoOpProductAction
import app.shelf2.NoOpProductBookmark
import callbacks.Function42
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

/**
 * Two different no-op classes are used: the local NoOpProductAction for onProductActionClick, and
 * the shelf2 one, aliased, for onProductClick.
 */
data class LibraryProductsActions(
    val onLoadNextPage: () -> Unit = {},
    val onPagingErrorRetryClick: () -> Unit = {},
    val onProductActionClick: Function42<ProductDomain, Int, String?, Int?, Unit> =
        NoOpProductAction(),
    val onProductBookmarkClick: Function42<ProductDomain, Int, String?, Int?, Unit> =
        NoOpProductBookmark(1),
    val onProductClick: Function42<ProductDomain, Int, String?, Int?, Unit> = ShelfNoOpProductAction(1)
)

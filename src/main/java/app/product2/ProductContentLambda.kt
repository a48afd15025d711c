/*
 * Renders one catalog product as a list element with 32dp bottom padding and wraps the presenter's
 * productsActions in three adapters. Each adapter is bound to the same index, so actions,
 * bookmarks and clicks from this card are routed to that list position.
 */
package app.product2

import androidx.compose.runtime.Composable
import app.productlist.ProductScreenActions
import app.ui.product.renderCatalogItem
import platform.catalog.PlatformCatalogProductActions
import app.productlist.ProductActionAdapter
import app.productlist.ProductBookmarkAdapter
import app.productlist.ProductClickAdapter
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

class ProductContentLambda(
    private val presenter: ProductScreenActions
) {
    @Composable
    operator fun invoke(item: ProductCatalogStateful, index: Int) {
        renderCatalogItem(
            modifier = Modifier.padding(bottom = 32.dp),
            item = item,
            actions = PlatformCatalogProductActions(
                ProductActionAdapter(presenter.productsActions, index),
                ProductBookmarkAdapter(presenter.productsActions, index),
                ProductClickAdapter(presenter.productsActions, index),
            ),
        )
    }
}

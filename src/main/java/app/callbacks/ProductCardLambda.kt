/*
 * Renders one catalog product card with bottom padding. The shared productsActions are wrapped in
 * three adapters that each capture the row index, so the action, bookmark and click callbacks know
 * which row fired them.
 */
package app.callbacks

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lambdas.defaults.CatalogActions
import app.productlist.ProductActionAdapter
import app.productlist.ProductBookmarkAdapter
import app.productlist.ProductClickAdapter
import app.ui.product.renderCatalogItem
import platform.catalog.PlatformCatalogProductActions
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

/** Renders a catalog product card whose actions are bound to the row index. */
class ProductCardLambda(@JvmField val actions: CatalogActions) {
    /**
     * Nothing here is remembered, so new adapters and a new PlatformCatalogProductActions are
     * created on every call.
     */
    @Composable
    operator fun invoke(product: ProductCatalogStateful, index: Int) {
        renderCatalogItem(modifier = Modifier.padding(bottom = 32.dp), item = product, actions = PlatformCatalogProductActions(ProductActionAdapter(actions.productsActions, index), ProductBookmarkAdapter(actions.productsActions, index), ProductClickAdapter(actions.productsActions, index)))
    }
}

package app.callbacks

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lambdas.defaults.CatalogActions
import app.lambdas.defaults.ProductActionAdapter
import app.lambdas.defaults.ProductBookmarkAdapter
import app.lambdas.defaults.ProductClickAdapter
import app.ui.product.ProductCardRenderer
import platform.catalog.PlatformCatalogProductActions
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

/** Renders a catalog product card whose actions are bound to the row index. */
class ProductCardLambda(@JvmField val actions: CatalogActions) : (ProductCatalogStateful, Int, Composer?, Int) -> Unit {
    /**
     * The row index is captured in every adapter, so each card's actions apply to its own row.
     */
    override fun invoke(product: ProductCatalogStateful, index: Int, composer: Composer?, changed: Int) {
        // The caller's flags are shifted three bits into the next parameter's slot and masked with
        // 112, and the constant modifier's bits are set to 6. For example, changed = 2 gives (16
        // and 112) or 6 = 22.
        ProductCardRenderer.renderCatalogItem(modifier = Modifier.padding(bottom = 32.dp), catalogProduct = product, bookmarkIconMain = null, actions = PlatformCatalogProductActions(actionsRepository = ProductActionAdapter(actions, index), bookmarkRepository = ProductBookmarkAdapter(actions, index), clickRepository = ProductClickAdapter(actions, index)), composer = composer, changed = ((changed shl 3) and 112) or 6, 4)
    }
}

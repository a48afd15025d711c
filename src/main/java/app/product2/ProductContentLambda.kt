package app.product2

import androidx.compose.runtime.Composer
import app.productlist.ProductScreenActions
import app.ui.product.ProductCardRenderer
import platform.catalog.PlatformCatalogProductActions
import app.productlist.ProductActionAdapter
import app.productlist.ProductBookmarkAdapter
import app.productlist.ProductClickAdapter
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.Unit
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

/**
 * Renders one catalog card per row, with each action adapter given productListActions and the row
 * index.
 */
class ProductContentLambda(
    private val presenter: ProductScreenActions
) : Function4<ProductCatalogStateful, Int, Composer, Int, Unit> {

    override fun invoke(
        p1: ProductCatalogStateful,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        val item = p1
        val index = p2
        val composer = p3
        val changed = p4


        // The caller's bits for item are shifted up into the slot after them: changed 2 gives 2
        // shl 3 = 16, 16 and 112 = 16, 16 or 6 = 22. The bits for the modifier are fixed at 6.
        ProductCardRenderer.renderCatalogItem(
            modifier = Modifier.padding(bottom = 32.dp),
            item = item,

            compositeListener = null,
            actions = PlatformCatalogProductActions(
                onAuthorClick = ProductActionAdapter(
                    actions = presenter.productListActions,
                    index = index
                ),
                onAddBookmark = ProductBookmarkAdapter(
                    actions = presenter.productListActions,
                    index = index
                ),
                onProductClick = ProductClickAdapter(
                    actions = presenter.productListActions,
                    index = index
                ),
            ),
            composer = composer,
            changed = changed shl 3 and 112 or 6
        )
    }
}

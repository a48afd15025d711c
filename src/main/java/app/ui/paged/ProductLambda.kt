/*
 * Dispatches one four-argument callback by kind. Kind 0 renders a library product card wired to
 * the LibraryActions product callbacks, with 32 dp below it. Any other kind handles a product tap
 * on the page-selection detail screen: it logs analytics, then posts a navigation event to open
 * that product. p3 and p4 are never read, and p2 is read only as the card index for kind 0.
 */
package app.ui.paged

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pageselection.navigation.PageSelectionDetailNavigation
import app.ui.product.ProductCardRenderer
import library.LibraryActions
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.featureScreens.pageSelectionDetail.PageSelectionDetailFragment

class ProductLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        if (this.kind != 0) {
            val callbacks = this.target as PageSelectionDetailFragment
            val product = p1 as ProductDomain
            val viewModel = callbacks.viewModel
            // The click is logged at position 0 whatever the product's place in the list, and
            // logging runs before navigation is posted.
            viewModel.appAnalyticsManager.logProductClick(product, 0, screenName = viewModel.screenName)
            viewModel.postNavigationEvents(PageSelectionDetailNavigation.OpenProduct(product.id))
        } else {
            val actions = this.target as LibraryActions
            ProductCardRenderer.renderProductCard(
                modifier = Modifier.padding(bottom = 32.dp),
                product = p1 as ProductDomain,
                index = p2 as Int,
                onClick = actions.productsActions.onProductClick,
                onBookmarkClick = actions.productsActions.onProductBookmarkClick,
                onActionClick = actions.productsActions.onProductActionClick,
            )
        }
    }
}

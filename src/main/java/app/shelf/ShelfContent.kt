package app.shelf

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.ContentState
import app.dashboard.model.DashboardSection
import app.loyalty.PlaceholderList
import app.product.ui.ShelfButton
import app.shelf2.PlatformProductsShelfActions
import app.ui.ListTitle
import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

/**
 * One product shelf of the dashboard. A shelf not yet loaded asks onLoad for its products when it
 * is first composed; a failed shelf offers a retry through onLoad. The Bk listeners serve shelves
 * of ProductDomain items; the dashboard's platform shelves click through productActions.
 */
@Composable
fun ShelfContent(
    modifier: Modifier?,
    section: DashboardSection.ProductShelfSection,
    shelfPosition: Int,
    onShowAllClick: (() -> Unit)?,
    productActions: PlatformProductsShelfActions?,
    onProductBkClick: (ProductDomain, Int, String, Int) -> Unit,
    onProductBkActionBtnClick: (ProductDomain, Int, String, Int) -> Unit,
    onProductBkBookmarksClick: (ProductDomain, Int, String, Int) -> Unit,
    onLoad: (DashboardSection.ShelfSection) -> Unit,
    onFullyVisible: (List<ProductAnalyticAbstraction>, String, Int) -> Unit,
) {
    val shelfModifier = modifier ?: Modifier
    when (val products = section.products) {
        is ContentState.NotSeen, is ContentState.Loading -> {
            // Keyed on the state, so a shelf that returns to NotSeen asks for its products again.
            LaunchedEffect(products) {
                if (products is ContentState.NotSeen) onLoad(section)
            }
            PlaceholderList(shelfModifier, PaddingValues(start = 20.dp))
        }
        is ContentState.Error -> ShelfButton(shelfModifier.fillMaxWidth().height(320.dp)) { onLoad(section) }
        is ContentState.Content -> {
            // Reported once for each new product list of this shelf.
            LaunchedEffect(products.data) {
                onFullyVisible(products.data, section.title, shelfPosition)
            }
            Column(shelfModifier.fillMaxWidth()) {
                ListTitle(Modifier.padding(horizontal = 20.dp), section.title, onShowAllClick)
                Spacer(Modifier.height(16.dp))
                ProductCarousel(
                    itemsList = products.data,
                    badges = section.badges,
                    actions = (productActions ?: PlatformProductsShelfActions()).createActions(shelfPosition, section.title),
                )
            }
        }
    }
}

/*
 * Groups handlers for the dashboard's promotion content: promo entries, product shelves, page
 * selections, app rating and the notification toggle, plus nested article and event handlers.
 */
package app.dashboard

import app.dashboard.model.DashboardSection
import app.dashboard.model.PromoEntry
import app.shelf2.PlatformProductsShelfActions
import pages.PageContent
import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

/**
 * The three product handlers share one shape: the product, its index within the shelf, a title,
 * and the shelf's own index on the dashboard, so both indexes must be passed. onFullyVisibleShelf
 * receives the shelf's product list. promoResources, articleCallbacks and shelfCallbacks are
 * nullable, so consumers must handle their absence.
 */
class PromoShelfCallbacks(
    val onShowAllPromosClick: (section: DashboardSection.PromotionShelfSection) -> Unit,
    val onPromoClick: (shelf: PromoEntry) -> Unit,
    val promoResources: PlatformProductsShelfActions?,
    val onProductBkClickListener: (product: ProductDomain, position: Int, productTitle: String, shelfPosition: Int) -> Unit,
    val onProductBkActionBtnClick: (product: ProductDomain, position: Int, title: String, shelfPosition: Int) -> Unit,
    val onProductBkBookmarksClickListener: (product: ProductDomain, position: Int, title: String, shelfPosition: Int) -> Unit,
    val onFullyVisibleShelf: (products: List<ProductAnalyticAbstraction>, title: String, shelfPosition: Int) -> Unit,
    val onAppRateClick: () -> Unit,
    val onShowAllProductsClick: (section: DashboardSection.ShelfSection) -> Unit,
    val onPageSelectionClick: (pageSelection: PageContent) -> Unit,
    val onShowAllPageSelectionsClick: () -> Unit,
    val onNotificationToggleCheck: (Boolean) -> Unit,
    val onPageSelectionVisible: (position: Int, selection: PageContent) -> Unit,
    val articleCallbacks: ArticleCallbacks?,
    val shelfCallbacks: EventsActions?
)

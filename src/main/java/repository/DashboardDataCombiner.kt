/*
 * Turns the six dashboard section lists into one list of six actions, each list wrapped as
 * ContentState.Content. The position of each parameter alone decides which action it feeds, so
 * changing the order of the zipped sources changes which section shows which data.
 */
package repository

import app.dashboard.ContentState
import app.dashboard.model.DomainBanner
import app.dashboard.model.PromoEntry
import io.reactivex.functions.Function6
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardAction

/**
 * Zip combiner of DashboardViewModel.loadDashboard: each section's list becomes the action that
 * shows it, in the order the sources are zipped (banners, recommendations, novelties, hits,
 * promotions, coming soon).
 */
object DashboardDataCombiner : Function6<
    List<DomainBanner>,
    List<ProductCatalogStateful>,
    List<ProductCatalogStateful>,
    List<ProductCatalogStateful>,
    List<PromoEntry>,
    List<ProductCatalogStateful>,
    List<DashboardAction>
    > {
    /**
     * Returns six actions in a fixed order, one per argument, and an empty list still becomes
     * Content with no items. The action names do not match the sections: novelties feed
     * ShowProductGrid, promotions ShowCatalogItems and soonProducts ShowFavoriteProducts.
     */
    override fun apply(
        banners: List<DomainBanner>,
        recommendations: List<ProductCatalogStateful>,
        novelties: List<ProductCatalogStateful>,
        hits: List<ProductCatalogStateful>,
        promotions: List<PromoEntry>,
        soonProducts: List<ProductCatalogStateful>
    ): List<DashboardAction> = listOf(
        DashboardAction.ShowBanners(ContentState.Content(banners)),
        DashboardAction.ShowProductCatalog(ContentState.Content(recommendations)),
        DashboardAction.ShowProductGrid(ContentState.Content(novelties)),
        DashboardAction.ShowProductList(ContentState.Content(hits)),
        DashboardAction.ShowCatalogItems(ContentState.Content(promotions)),
        DashboardAction.ShowFavoriteProducts(ContentState.Content(soonProducts))
    )
}

package app.dashboard.model

import app.dashboard.ContentState
import app.events.EventDomain
import app.records.RecordHolder
import pages.PageContent
import ru.galtano.mobile.model.commonRepositories.product.ProductBadgeState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

/**
 * One block of the dashboard's section list (ProductSectionList), in display order.
 */
sealed class DashboardSection {

    /**
     * A shelf that can be opened in full and is reloaded by its shelfType.
     */
    sealed class ShelfSection : DashboardSection() {
        abstract val title: String
        abstract val shelfType: ShelfType
    }

    sealed class ProductShelfSection : ShelfSection() {
        abstract val products: ContentState<List<ProductCatalogStateful>>
        abstract val badges: Set<ProductBadgeState>
        abstract val link: String
    }

    /**
     * A product shelf filled from the platform; link is the web page of the whole list.
     */
    data class PlatformShelfSection(
        override val title: String,
        override val products: ContentState<List<ProductCatalogStateful>>,
        override val badges: Set<ProductBadgeState>,
        override val link: String,
        override val shelfType: ShelfType,
    ) : ProductShelfSection()

    data class PageSelectionsSection(val selections: ContentState<List<PageContent>>) : DashboardSection()

    data class PromotionShelfSection(val promos: ContentState<List<PromoEntry>>) : DashboardSection()

    data class ArticlesSection(val articles: ContentState<List<RecordHolder>>) : DashboardSection()

    data class EventsSection(val events: ContentState<List<EventDomain>>) : DashboardSection()

    data object PushNotificationToggleSection : DashboardSection()

    data object RateAppSection : DashboardSection()
}

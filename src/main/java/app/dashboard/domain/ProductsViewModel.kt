package app.dashboard.domain

import app.dashboard.model.PromoEntry
import app.product3.ProductRemoteDataSource
import app.product4.ProductStateFactory
import basket.interactor.ProductsStateManager
import favorites.SelectionState
import promo.repository.PromoRepository

/**
 * Supplies every dashboard section to ProductStateFactory. Each product list goes through
 * createCatalogState, so all entries share one catalog state shape.
 */
class ProductsViewModel(
    private val productsRepository: ProductRemoteDataSource,
    private val ordersRepository: PromoRepository,
    productBookmarksManager: SelectionState,
    productsStateManager: ProductsStateManager
) : ProductStateFactory(
    productsStateManager,
    productBookmarksManager
) {
    /**
     * This section is filled from the bestsellers call.
     */
    override suspend fun loadCartProducts(): List<ProductDashboardEntry> {
        return productsRepository.loadBestsellers().map { product ->
            product.createCatalogState()
        }
    }

    override suspend fun loadViewedProducts(): List<ProductDashboardEntry> {
        return productsRepository.loadViewedProducts().map { product ->
            product.createCatalogState()
        }
    }

    override suspend fun loadReservedOrders(): List<PromoEntry.PlatformPromoEntry> {
        // Only the items of the promotions response are kept, each wrapped as a platform promo
        // entry.
        return ordersRepository.fetchConstructorPromotions(4, 1, 3, null).items.map {
            PromoEntry.PlatformPromoEntry(it)
        }
    }

    override suspend fun loadWishlist(): List<ProductDashboardEntry> {
        return productsRepository.loadDashboardBanners().map { product ->
            product.createCatalogState()
        }
    }

    override suspend fun loadPurchasedProducts(): List<ProductDashboardEntry> {
        return productsRepository.loadRecommendations().map { product ->
            product.createCatalogState()
        }
    }
}

/*
 * Fetches product lists from the remote data source and promotions from the promo repository, then
 * converts each product with createCatalogState, which is inherited from ProductStateFactory. The
 * state manager and the bookmarks manager are passed to that parent, so each conversion may read
 * their current state. The load methods are independent suspend calls, and none of them stores its
 * result.
 */
package app.dashboard.domain

import app.dashboard.model.PromoEntry
import app.product3.ProductRemoteDataSource
import app.product4.ProductStateFactory
import basket.interactor.ProductsStateManager
import favorites.SelectionState
import promo.repository.PromoRepository
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

class ProductsViewModel(
    val productsRepository: ProductRemoteDataSource,
    private val ordersRepository: PromoRepository,
    productBookmarksManager: SelectionState,
    productsStateManager: ProductsStateManager
) : ProductStateFactory(
    productsStateManager,
    productBookmarksManager
) {
    /**
     * Returns the bestsellers call. Each product maps to one catalog state, in the same order.
     */
    suspend fun loadCartProducts(): List<ProductCatalogStateful> {
        return productsRepository.loadBestsellers().map { product ->
            createCatalogState(product)
        }
    }

    /**
     * Novelties: the new-arrivals call.
     */
    suspend fun loadViewedProducts(): List<ProductCatalogStateful> {
        return productsRepository.loadNewArrivals().map { product ->
            createCatalogState(product)
        }
    }

    /**
     * Wraps each promotion item in a platform promo entry. The fixed arguments go to the
     * repository unchanged.
     */
    suspend fun loadReservedOrders(): List<PromoEntry.PlatformPromoEntry> {
        return ordersRepository.fetchConstructorPromotions(4, 1, 3, null).items.map {
            PromoEntry.PlatformPromoEntry(it)
        }
    }

    /**
     * Personal recommendations.
     */
    suspend fun loadWishlist(): List<ProductCatalogStateful> {
        // Returns the recommendations call, converted one to one like the other product lists.
        return productsRepository.loadRecommendations().map { product ->
            createCatalogState(product)
        }
    }

    /**
     * Coming soon: the preorder call.
     */
    suspend fun loadPurchasedProducts(): List<ProductCatalogStateful> {
        return productsRepository.loadDiscountedProducts().map { product ->
            createCatalogState(product)
        }
    }
}

/*
 * Subclasses ProductStateFactory, passing its products state manager and SelectionState to the
 * parent. The PromoRepository and ProductsRepository are exposed as public properties, and no
 * behavior is added.
 */
package app.products3

import app.product4.ProductStateFactory
import basket.interactor.ProductsStateManager
import favorites.SelectionState
import promo.repository.PromoRepository
import ru.galtano.mobile.model.commonRepositories.product.ProductsRepository

class FavoriteProductActions(
    val navigator: PromoRepository,
    val repository: ProductsRepository,
    productsStateManager: ProductsStateManager,
    favoriteManager: SelectionState,
) : ProductStateFactory(productsStateManager, favoriteManager)

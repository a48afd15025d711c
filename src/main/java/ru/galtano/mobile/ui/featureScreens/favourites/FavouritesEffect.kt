/*
 * Lists the inputs FavouritesReducer turns into a new FavouritesState: a new paging state, a
 * reset, a load error, and the start of loading.
 */
package ru.galtano.mobile.ui.featureScreens.favourites

import paging2.PagingState
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

sealed class FavouritesEffect {
    data class FavoritePagingStateUpdated(val newState: PagingState<ProductDomain>) : FavouritesEffect()
    object ResetFavoritesEffect : FavouritesEffect()
    data class ReceiveFavoritesError(val error: Throwable) : FavouritesEffect()
    object StartLoadingEffect : FavouritesEffect()
}

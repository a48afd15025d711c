package ru.galtano.mobile.ui.featureScreens.favourites

import paging2.PagingState
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

/**
 * Initial appears only after a reset. The reducer starts from Content with PagingState.Idle.
 */
sealed class FavouritesState {
    data class Content(val favoritePagingState: PagingState<ProductDomain>) : FavouritesState()
    object Initial : FavouritesState()
}

/*
 * Holds the favourites screen state as a StateFlow. Each effect replaces it with a new value, and
 * update applies the change atomically.
 */
package ru.galtano.mobile.ui.featureScreens.favourites

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import paging2.PagingState
import app.errors.GenericError
import app.errors.ParsedError

class FavouritesReducer {
    private val _state: MutableStateFlow<FavouritesState> =
        MutableStateFlow(FavouritesState.Content(PagingState.Idle))

    fun reduce(effect: FavouritesEffect) {
        // The new value depends only on the effect, so currentState is never read.
        _state.update { currentState ->
            when (effect) {

                is FavouritesEffect.FavoritePagingStateUpdated -> {
                    // The incoming paging state is used as is and replaces whatever was shown
                    // before.
                    FavouritesState.Content(effect.newState)
                }

                is FavouritesEffect.ResetFavoritesEffect -> {
                    FavouritesState.Initial
                }

                // A first-page error that is not already parsed shows as the generic one.
                is FavouritesEffect.ReceiveFavoritesError -> {
                    FavouritesState.Content(PagingState.InitialError(effect.error as? ParsedError ?: GenericError.UNKNOWN))
                }

                is FavouritesEffect.StartLoadingEffect -> {
                    // Loading replaces any list or error already shown, so the screen returns to
                    // its full loading state.
                    FavouritesState.Content(PagingState.Loading)
                }

            }
        }
    }
    val state = _state
}

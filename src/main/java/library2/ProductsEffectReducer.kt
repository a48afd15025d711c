/*
 * Keeps the library screen state in one MutableStateFlow. reduce maps each ProductsUpdate to a new
 * state through update, so each change is computed from the latest value. Paging updates build
 * Content. The pull-to-refresh flag only changes existing Content, and Reset returns to Empty.
 */
package library2

import paging2.PagingState
import library.LibraryViewState
import library.ProductsUpdate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ProductsEffectReducer {

    val stateFlow = MutableStateFlow<LibraryViewState>(LibraryViewState.Empty)

    internal fun reduce(effect: ProductsUpdate) {
        when (effect) {
            is ProductsUpdate.NewProductsState -> {
                stateFlow.update { previousState ->
                    val previousPagingState = previousState

                    // Example: previous Empty plus an Idle page stays Empty. Previous Content plus
                    // an Idle page, or Empty plus a Loaded page, becomes Content.
                    when {
                        // an idle or empty page keeps the initial empty state
                        (effect.newPagingState is PagingState.Idle ||
                            effect.newPagingState is PagingState.Empty) &&
                            previousPagingState is LibraryViewState.Empty -> {
                            previousPagingState
                        }
                        else -> {
                            // Any new paging state clears isPullRefresh, whatever the previous
                            // state held.
                            LibraryViewState.Content(effect.opinionFilterType, effect.newPagingState, false)
                        }
                    }
                }
            }

            is ProductsUpdate.PullToRefreshChangeLoad -> {
                // Before any Content exists, the refresh flag is dropped and Empty stays as it is.
                stateFlow.update { previousState ->
                    when (previousState) {
                        is LibraryViewState.Content -> LibraryViewState.Content(
                            opinionFilterType = previousState.opinionFilterType,
                            productsState = previousState.productsState,
                            isPullRefresh = effect.newLoad
                        )
                        else -> previousState
                    }
                }
            }

            ProductsUpdate.Reset -> {
                // After Reset, an Idle or Empty page again keeps the screen Empty.
                stateFlow.update { LibraryViewState.Empty }
            }
        }
    }
}

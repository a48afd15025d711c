/*
 * Keeps the product list screen state in a MutableStateFlow that starts as Loading, and folds each
 * ProductScreenUpdate into it through onEvent. Empty resets it to Loading and Error replaces it.
 * NewContent builds or patches Content, and ToggleNoAuthSheet changes only an existing Content.
 */
package app.catalog.viewmodel

import app.productlist.ProductScreenUpdate
import app.productlist.ProductsListScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ProductCatalogViewModel {
    val state = MutableStateFlow<ProductsListScreenState>(ProductsListScreenState.Loading)

    fun onEvent(event: ProductScreenUpdate) {
        when (event) {
            is ProductScreenUpdate.Empty -> state.update {
                ProductsListScreenState.Loading
            }

            is ProductScreenUpdate.Error -> state.update {
                ProductsListScreenState.Error(parsedError = event.parsedError)
            }

            is ProductScreenUpdate.NewContent -> state.update { currentState ->
                if (currentState is ProductsListScreenState.Content) {
                    // When Content is already shown, only the products list is replaced, so the
                    // title, filters, extra info and any open no-auth sheet stay as they were.
                    currentState.copy(
                        productsListState = event.productsState
                    )
                } else {
                    // Coming from Loading or Error, a full Content is built with the no-auth sheet
                    // closed.
                    ProductsListScreenState.Content(
                        title = event.title,
                        filterType = event.filterType,
                        productsListState = event.productsState,
                        isFiltersVisible = event.isFiltersVisible,
                        additionalScreenInfo = event.additionalScreenInfo,
                        noAuthBtmSheetType = null
                    )
                }
            }

            is ProductScreenUpdate.ToggleNoAuthSheet -> {
                state.update { currentState ->
                    if (currentState is ProductsListScreenState.Content) {
                        currentState.copy(noAuthBtmSheetType = event.noAuthBtmSheetType)
                    } else {
                        // Outside Content the toggle is dropped, because there is no sheet field
                        // to set.
                        currentState
                    }
                }
            }
        }
    }
}

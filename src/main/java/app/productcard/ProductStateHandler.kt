package app.productcard

import app.core2.ResultState
import app.shelves.ProductShelfState
import kotlinx.coroutines.flow.update
import app.errors.ParsedError

/**
 * Handles a result of the products shelf request (the loaded-card kind 0 is ProductCardViewModel.onProductDetailsLoaded).
 */
class ProductStateHandler(
    val viewModel: ProductCardViewModel,
    val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * Expects a ResultState.
     */
    override fun invoke(value: Any?): Unit {
        when (kind) {
            else -> {
                val stateFlow = viewModel.stateFlow
                when (val result = value as ResultState<*>) {
                    is ResultState.Loading -> stateFlow.update {
                        // Loading keeps the current shelf content and only raises the flag.
                        it.copy(products = it.products.copy(isLoading = true))
                    }
                    is ResultState.Success -> {
                        val products = result.data as List<*>
                        stateFlow.update {
                            // Success replaces the whole shelf state and clears loading.
                            it.copy(products = ProductShelfState.ProductsShelf(null, products, false))
                        }
                    }
                    is ResultState.Failure -> {
                        val error = result.error as ParsedError
                        stateFlow.update {
                            // Failure swaps the content for the error and clears loading.
                            it.copy(products = it.products.copy(content = error, isLoading = false))
                        }
                    }
                }
                return Unit
            }
        }
    }
}

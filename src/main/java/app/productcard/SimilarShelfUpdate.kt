package app.productcard

import app.core2.ResultState
import app.errors.ParsedError
import app.shelves.ProductShelfState
import kotlinx.coroutines.flow.update
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
class SimilarShelfUpdate(
    private val viewModel: ProductCardViewModel,
    private val shelfId: String,
) {
    suspend fun run() {
        // Similar products for `shelfId` go to the similar shelf: loading only sets the flag,
        // failure keeps the products and sets the error, success replaces the shelf.
        viewModel.execute(block = { viewModel.productRepository.loadProductRecommendations(productId = shelfId) }, onResult = { result ->
            when (result) {
                is ResultState.Loading -> viewModel.stateFlow.update { it.copy(similarShelve = it.similarShelve.copy(isLoading = true)) }
                is ResultState.Failure -> viewModel.stateFlow.update { it.copy(similarShelve = it.similarShelve.copy(error = result.throwable as ParsedError, isLoading = false)) }
                is ResultState.Success -> viewModel.stateFlow.update { it.copy(similarShelve = ProductShelfState.SimilarProducts(result.value as List<ProductCatalogStateful>, null, false)) }
            }
        })
    }
}

/*
 * Loads similar products for the product's `chgId` through the view model's `execute`, passing
 * each result to a `CommonResultHandler` made with the view model and 3.
 */
package app.productcard

import app.common.CommonResultHandler
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

class OtherEditionsUpdate(
    private val viewModel: ProductCardViewModel,
    private val product: ProductDetailStateful,
) {
    suspend fun run() {
        viewModel.execute(block = { viewModel.productRepository.loadSimilarProducts(product.chgId) }, onResult = CommonResultHandler(viewModel, 3))
    }
}

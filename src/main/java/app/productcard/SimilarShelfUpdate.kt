package app.productcard

class SimilarShelfUpdate(
    private val viewModel: ProductCardViewModel,
    private val shelfId: String,
) {
    suspend fun run() {
        // Recommendations for `shelfId` go to ProductCardResultHandler with selector 1.
        viewModel.execute(block = { viewModel.productRepository.loadProductRecommendations(shelfId = shelfId) }, onResult = ProductCardResultHandler(viewModel, 1))
    }
}

/*
 * Loads review photos for the argument value rendered as text, handing each result to
 * `SharedResultHandler(viewModel, 5)`.
 */
package app.productcard

import app.shared.SharedResultHandler

class ReviewPhotosUpdate(
    private val viewModel: ProductCardViewModel,
) {
    suspend fun run() {
        val id = "${viewModel.argsProvider.value.value}"
        viewModel.execute(block = { viewModel.resourceProvider.api.loadReviewPhotos(id = id) }, onResult = SharedResultHandler(viewModel, 5))
    }
}

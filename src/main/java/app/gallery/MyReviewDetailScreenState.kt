/*
 * Single-variant sealed state that carries a loaded review together with the product fields shown
 * beside it.
 */
package app.gallery

import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

sealed class MyReviewDetailScreenState {
    class ReviewLoaded(
        val reviewUi: ReviewUiModel,
        val productId: Int,
        val productImage: String,
        val productTitle: String,
        val productAuthors: String,
        val isBook: Boolean
    ) : MyReviewDetailScreenState()
}

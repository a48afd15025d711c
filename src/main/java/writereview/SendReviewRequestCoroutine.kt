/*
 * Builds one review submission from the screen arguments and the given state, and posts it through
 * the reviews API with the product id, the selected rating as text, the review text and the
 * integer list as picture strings.
 */
package writereview

import app.writereview.WriteReviewState
import ru.galtano.mobile.model.remoteDataModels.reviews.SendReviewRequestBody

suspend fun SendReviewRequestCoroutine(viewModel: WriteReviewViewModel,
                                       resolve: WriteReviewState,
                                       reject: List<Int>?) {
    val product = viewModel.args.data
    val item = product.productId
    val rating = resolve.getSelectedRating()
    // The rating is sent as the selected button's rate in text form, for example "5".
    val ratingString = rating?.toString()
    
    // A null reject list sends null pictures, and no selected rating sends a null rate.
    viewModel.uploader.api.reviewsApi.sendReviewForProduct(
        body = SendReviewRequestBody(
            configuration = SendReviewRequestBody.Configuration(
                productId = item,
                rate = ratingString
            ),
            text = resolve.review.text,
            pictures = reject?.map { it.toString() },
        )
    )
}

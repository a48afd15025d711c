package writereview

import app.util.countSelected
import app.writereview.WriteReviewState
import ru.galtano.mobile.model.remoteDataModels.reviews.SendReviewRequestBody

suspend fun SendReviewRequestCoroutine(viewModel: WriteReviewViewModel,
                                       resolve: WriteReviewState,
                                       reject: List<Int>?) {
    val product = viewModel.args.product
    val item = product.id
    val rating = resolve.selectedRating
    // The rating is sent as the number of selected entries, in text form. For example, three
    // selected gives "3".
    val ratingString = rating.countSelected().toString()
    
    viewModel.uploader.api.reviewsApi.sendReviewForProduct(
        body = SendReviewRequestBody(
            configuration = SendReviewRequestBody.Configuration(
                productId = item,
                rating = ratingString
            ),
            description = resolve.review.details.text,
            photos = reject?.map { it.toString() },
        )
    )
}

package writereview

import app.writereview.WriteReviewState
import product.ui.execute

suspend fun SendReviewCoroutine(viewModel: WriteReviewViewModel,
                                resolve: WriteReviewState,
                                reject: List<Int>?) {
    // onReviewSent is the block passed to execute after the send action.
    viewModel.execute(
        action = {
            SendReviewRequestCoroutine(viewModel, resolve, reject)
        }
    ) {
        viewModel.onReviewSent()
    }
}

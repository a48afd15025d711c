package writereview

import app.writereview.WriteReviewState

suspend fun SendReviewCoroutine(viewModel: WriteReviewViewModel,
                                resolve: WriteReviewState,
                                reject: List<Int>?) {
    // onReviewSent gets each state of the send (loading, success, failure).
    viewModel.execute(
        block = {
            SendReviewRequestCoroutine(viewModel, resolve, reject)
        },
        onResult = {
            viewModel.onReviewSent(it)
        },
    )
}

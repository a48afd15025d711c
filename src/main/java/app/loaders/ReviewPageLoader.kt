package app.loaders

import app.review.UserSelfReviewsMapper
import app.reviewlist.ui2.ReviewListViewModel
import io.reactivex.Single
import paging2.PagingRequestResult
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

/**
 * Loads one page of the signed-in user's own reviews, of every status, for the view model's pager.
 */
class ReviewPageLoader(
    val viewModel: ReviewListViewModel,
) : (Int, Int) -> Single<PagingRequestResult<ReviewUiModel>> {
    override fun invoke(page: Int, pageSize: Int): Single<PagingRequestResult<ReviewUiModel>> {
        val repository = viewModel.repository
        return repository.userInteractor.getUserInfo()
            .flatMap(UserSelfReviewsMapper(repository, page, pageSize, "")::invoke)
            .map { PagingRequestResult(it, null) }
    }
}

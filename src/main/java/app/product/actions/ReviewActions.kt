/*
 * Groups the callbacks of a review section. Actions on one review receive its ReviewUiModel, and
 * none has a default, so callers must supply all six.
 */
package app.product.actions

import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

class ReviewActions(
    val onSeeAllReviewsClick: () -> Unit,
    val onSeeFullReviewClick: (ReviewUiModel) -> Unit,
    val onLikeReviewClick: (ReviewUiModel) -> Unit,
    val onDislikeReviewClick: (ReviewUiModel) -> Unit,
    val onWriteReviewClick: () -> Unit,
    val onReviewVisible: (ReviewUiModel) -> Unit
)

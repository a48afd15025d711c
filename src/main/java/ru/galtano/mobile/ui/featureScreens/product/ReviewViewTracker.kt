/*
 * Logs that a review was viewed, with the product id as text and the review's rating. The event
 * goes through the analytics manager held by the feature flag source.
 */
package ru.galtano.mobile.ui.featureScreens.product

import app.analytics.ViewReviewsEvent
import app.productcard.ProductCardViewModel
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

class ReviewViewTracker(
    private val receiver: ProductCardViewModel
) : (ReviewUiModel) -> Unit {
    override fun invoke(it: ReviewUiModel) {
        // The same manager is both the dispatcher and the event's first argument.
        receiver.featureFlagsSource.appAnalyticsManager.dispatchAction(
                                            ViewReviewsEvent(
                                                receiver.featureFlagsSource.appAnalyticsManager,
                receiver.productId.toString(),
                it.rate,
                                            )
                                        )
    }

}

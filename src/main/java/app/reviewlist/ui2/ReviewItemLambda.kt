/*
 * Renders one review of the paged list as a ReviewCard, passing its product and the four card
 * callbacks. A review without a product produces no card. Each case opens a replace group under
 * its own key, so Compose keeps their slots apart when a review gains or loses its product.
 */
package app.reviewlist.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.myreviews.ReviewCard
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

class ReviewItemLambda(
    public val modifier: Modifier,
    public val onReviewClick: Function1<Any?, Unit>,
    public val onProductClick: Function1<Any?, Unit>,
    public val onPhotoClick: Function1<Any?, Unit>,
    public val onAction: Function2<Any?, Any?, Unit>
) : Function4<ReviewUiModel, Int, Composer, Int, Unit> {
    override fun invoke(p1: ReviewUiModel, p2: Int, p3: Composer, p4: Int) {
        val product = p1.product
        if (product == null) {
            p3.startReplaceGroup(36601701)
        } else {
            p3.startReplaceGroup(36601702)
            ReviewCard(
                modifier,
                p1,
                product,
                onReviewClick,
                onProductClick,
                onPhotoClick,
                onAction,
                p3,
                ((p4 shl 3) and 0x70) or 6
            )
        }
        p3.endReplaceGroup()
    }
}

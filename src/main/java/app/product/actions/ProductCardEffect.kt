/*
 * The one-off actions a product card can ask its UI to perform: snackbars, a push-subscription
 * switch update, opening a link or URL, and navigation to other screens. Each subtype carries only
 * the data its action needs, so a consumer can handle all of them with one exhaustive when over
 * this sealed class.
 */
package app.product.actions

import app.snackbar.SnackbarType
import ru.galtano.mobile.ui.featureScreens.galleryScreen.model.GalleryScreenArgs
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.productScreen.feature.models.ProductScreenArgs
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewListArgs
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel
import ru.galtano.mobile.ui.featureScreens.writereview.model.WriteReviewArgs

sealed class ProductCardEffect {
    data class ChangePushSubscriptionState(val isChecked: Boolean) : ProductCardEffect()
    data class ShowSnackbar(val text: String, val snackbarStyle: SnackbarType) : ProductCardEffect()
    data class ShowErrorSnackbar(val message: String) : ProductCardEffect()
    data class ShowSuccessSnackbar(val message: String) : ProductCardEffect()
    /**
     * A plain class, not a data class, so equality is by identity: two instances with the same
     * args are never equal and each one counts as a distinct effect.
     */
    class NavigateToProductScreen(val args: ProductScreenArgs) : ProductCardEffect()
    /**
     * The shelf name and shelf index are nullable, so a caller can open another card without
     * naming the shelf it came from.
     */
    data class NavigateToAnotherProductCard(
        val productId: Int,
        val productShelf: String?,
        val indexShelf: Int?
    ) : ProductCardEffect()

    /**
     * OpenLink and OpenUrl have the same shape but are separate types, so a when must handle each
     * branch on its own.
     */
    class OpenLink(val link: String) : ProductCardEffect()

    class OpenUrl(val link: String) : ProductCardEffect()
    class NavigateToGallery(val args: GalleryScreenArgs) : ProductCardEffect()
    class NavigateToReviewList(val args: ReviewListArgs) : ProductCardEffect()
    class NavigateToWriteReview(val args: WriteReviewArgs) : ProductCardEffect()
    /**
     * A data object has one instance with value equality and a toString of its own name, since it
     * carries no payload.
     */
    data object NavigateToAuth : ProductCardEffect()
    data object NavigateToBasket : ProductCardEffect()
    class NavigateToReservationMap(val args: ReservationMapArgs) : ProductCardEffect()
    class NavigateToReview(val review: ReviewUiModel) : ProductCardEffect()
    class NavigateToPreorder(val args: PreorderArgs) : ProductCardEffect()
}

/*
 * Builds NavDirections for the product card's outgoing moves; the class cannot be instantiated, so
 * callers use the companion factories, which only wrap their argument in the matching action
 * object.
 */
package ru.galtano.mobile.ui.featureScreens.product

import androidx.navigation.NavDirections
import app.di.GalleryNavAction
import app.di.PreorderAction
import app.di.ProductCardNavAction
import app.di.ProductListNavAction
import app.di.ReservationsAction
import app.productcard.ActionFromProductToReviewList
import app.productcard.ActionFromProductToWriteReview
import app.productcard.ActionShowFullReviewBottomSheet
import ru.galtano.mobile.ui.featureScreens.galleryScreen.model.GalleryScreenArgs
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.productScreen.feature.models.ProductScreenArgs
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewListArgs
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel
import ru.galtano.mobile.ui.featureScreens.writereview.model.WriteReviewArgs

/**
 * The product card's navigation actions, in the Safe Args directions style: one factory per
 * action, each returning the NavDirections written for it.
 */
class ProductCardFragmentDirections private constructor() {
    companion object {
        fun actionFromProductToReviewList(data: ReviewListArgs): NavDirections = ActionFromProductToReviewList(data)

        /**
         * The only factory here that passes a UI model, ReviewUiModel, instead of an Args type.
         */
        fun actionShowFullReviewBottomSheet(review: ReviewUiModel): NavDirections = ActionShowFullReviewBottomSheet(review)

        fun actionFromProductToWriteReview(data: WriteReviewArgs): NavDirections = ActionFromProductToWriteReview(data)

        fun reservations(args: ReservationMapArgs): NavDirections = ReservationsAction(args)

        fun preorder(args: PreorderArgs): NavDirections = PreorderAction(args)

        /**
         * Parameters are taken as productId, navigationType, order but handed to
         * ProductCardNavAction as productId, order, navigationType; a null navigationType is
         * passed through.
         */
        fun productCard(productId: Int, navigationType: String?, order: Int): NavDirections =
            ProductCardNavAction(productId, order, navigationType)

        fun screenGallery(data: GalleryScreenArgs): NavDirections = GalleryNavAction(data)

        /**
         * Despite the name, returns a ProductListNavAction carrying ProductScreenArgs.
         */
        fun productScreenAction(data: ProductScreenArgs): NavDirections = ProductListNavAction(data)
    }
}

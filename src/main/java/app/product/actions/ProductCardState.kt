/*
 * Models the product card screen as exactly one of three states: loading, an error carrying the
 * parsed error, or loaded content. ContentState gathers the section states (main data, shelves,
 * where-to-buy, delivery, reviews, review photos), the open/closed flags of the bottom sheets and
 * the video mute flag. It also derives three flags from the product and the where-to-buy result.
 */
package app.product.actions

import app.errors.ParsedError
import app.product.ui.DeliveryState
import app.reviewlist.ui.ReviewListState
import app.shelves.ProductCardShelves
import toggle.ToggleState
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.ui.composables.primitive.NoAuthType

sealed class ProductCardState {
    data object LoadingState : ProductCardState()

    data class ErrorState(val parsedError: ParsedError) : ProductCardState()

    data class ContentState(
        val productMainData: ProductCardMainDataState,
        val productShelves: ProductCardShelves,
        val whereToBuyState: RetailStatsState?,
        val deliveryState: DeliveryState,
        val reviewsState: ReviewListState,
        val isDescrBtmSheetOpen: Boolean,
        val isSpecsBtmSheetOpen: Boolean,
        val authBtmSheet: NoAuthType?,
        val pushToggleState: ToggleState,
        val isVideosMuted: Boolean,
        val reviewPhotos: PhotosState,
    ) : ProductCardState() {
        /**
         * Computed once at construction, not on read; a new value needs a new ContentState. Busy while
         * an action loads, or when a where-to-buy product's retail stats failed.
         */
        val isActionLoading = productMainData.product.isProductActionLoading ||
                (productMainData.product.state == LocalProductState.WHERE_TO_BUY && whereToBuyState is RetailStatsState.Error)

        /**
         * Also fixed at construction. For example, a WHERE_TO_BUY product with Empty retail stats
         * is unavailable, the same product with Error is loading instead, and with a null
         * whereToBuyState it is neither.
         */
        val isUnavailable = (productMainData.product.state == LocalProductState.WHERE_TO_BUY && whereToBuyState is RetailStatsState.Empty) ||
                productMainData.product.state == LocalProductState.UNAVAILABLE

        /**
         * Copied from the product when the state is built, so it does not follow later changes to
         * that product.
         */
        val isOnSale = productMainData.product.onSale
    }
}

/*
 * Keeps the write-review screen state in one MutableStateFlow, starting from
 * WriteReviewState.DEFAULT, and turns each incoming event into a new copied state. Callers push
 * events through handle and observers collect stateFlow. Each branch overwrites only the fields
 * its event carries and leaves every other field as it was.
 */
package writereview

import app.writereview.WriteReviewEvent
import app.writereview.WriteReviewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ui.EventSink

class ReviewEventReducer : EventSink<WriteReviewState, WriteReviewEvent> {

    /**
     * handle changes this only through update, which may rerun its lambda if another writer
     * changed the value meanwhile, so the copy lambdas must have no side effects.
     */
    val stateFlow = MutableStateFlow(WriteReviewState.DEFAULT)

    override fun handle(event: WriteReviewEvent) {
        when (event) {
            is WriteReviewEvent.ProductInfo -> {
                stateFlow.update {
                    it.copy(
                        productImage = event.productImage,
                        productTitle = event.productTitle,
                        productType = event.productType,
                        productAuthors = event.productAuthors
                    )
                }
            }

            is WriteReviewEvent.PhotosAdded -> {
                // Replaces the photo list rather than appending to it, so the event must carry the
                // full list; PhotosLoaded below does the same.
                stateFlow.update { it.copy(photos = event.photos) }
            }

            is WriteReviewEvent.ReviewChanged -> {
                // The count and both limit flags are taken from the event as given; nothing here
                // checks them against the review text.
                stateFlow.update {
                    it.copy(
                        review = event.review,
                        symbolsCount = event.symbolsCount,
                        isMaxSymbolsReached = event.isMaxSymbolsReached,
                        isMinSymbolsReached = event.isMinSymbolsReached,
                    )
                }
            }

            is WriteReviewEvent.PhotosLoaded -> {
                stateFlow.update {
                    it.copy(photos = event.photos)
                }
            }

            is WriteReviewEvent.RatingChanged -> {
                stateFlow.update { it.copy(ratingButtons = event.ratingButtons) }
            }

            is WriteReviewEvent.Loading -> {
                stateFlow.update {
                    it.copy(isLoading = event.isLoading)
                }
            }

            // Sent: the thanks sheet opens.
            is WriteReviewEvent.SendClicked -> {
                stateFlow.update {
                    it.copy(isThanksForReviewBottomSheetVisible = true)
                }
            }

            is WriteReviewEvent.ThanksDismissed -> {
                stateFlow.update {
                    it.copy(isThanksForReviewBottomSheetVisible = false)
                }
            }
        }
    }
}

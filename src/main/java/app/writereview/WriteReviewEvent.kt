/*
 * Lists the events that change write-review state: product info, review text, rating buttons, the
 * thanks sheet, sending, loading and photos.
 */
package app.writereview

import androidx.compose.ui.text.input.TextFieldValue
import app.ui.list.RatingButtonUiModel
import ru.galtano.mobile.model.commonRepositories.product.GoodsType

sealed class WriteReviewEvent {
    class ProductInfo(
        val productTitle: String,
        val productAuthors: String,
        val productImage: String,
        val productType: GoodsType,
    ): WriteReviewEvent()
    /**
     * Carries the symbol count and both limit flags already computed, so a handler stores them
     * alongside the text as given.
     */
    class ReviewChanged(
        val review: TextFieldValue,
        val symbolsCount: Int,
        val isMaxSymbolsReached: Boolean,
        val isMinSymbolsReached: Boolean,
    ): WriteReviewEvent()
    /**
     * Carries the whole button list, so the selected rating is read back from it as in
     * WriteReviewState.getSelectedRating.
     */
    class RatingChanged(val ratingButtons: List<RatingButtonUiModel>): WriteReviewEvent()
    object ThanksDismissed: WriteReviewEvent()
    object SendClicked: WriteReviewEvent()
    class Loading(val isLoading: Boolean): WriteReviewEvent()
    class PhotosLoaded(val photos: List<WriteReviewPhoto>): WriteReviewEvent()
    class PhotosAdded(val photos: ArrayList<WriteReviewPhoto>): WriteReviewEvent()
}

/*
 * Holds the write-review screen state: text field value, rating buttons, symbol count with its
 * limit flags, loading, product details, the thanks sheet flag and attached photos.
 * getSelectedRating derives the chosen rate from the buttons, and DEFAULT gives the empty starting
 * form.
 */
package app.writereview

import androidx.compose.ui.text.input.TextFieldValue
import app.ui.list.RatingButtonUiModel
import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction
import ru.galtano.mobile.model.commonRepositories.product.GoodsType

data class WriteReviewState(
    val review: TextFieldValue,
    val ratingButtons: List<RatingButtonUiModel>,

    val symbolsCount: Int,

    val isLoading: Boolean,
    val isMaxSymbolsReached: Boolean,
    val isMinSymbolsReached: Boolean,

    val productImage: String,
    val productTitle: String,
    val productType: GoodsType,
    val productAuthors: String,

    val isThanksForReviewBottomSheetVisible: Boolean,

    val photos: List<WriteReviewPhoto>
) {
    /**
     * Returns the rate of the first clicked button, or null when none is clicked; with only
     * NEUTRAL clicked it returns CustomerAttraction.NEUTRAL.rate.
     */
    fun getSelectedRating(): Int? {
        return ratingButtons.find { it.isClicked }?.attraction?.rate
    }

    companion object {
        /**
         * Offers LIKE, NEUTRAL and DISLIKE in that order, all unclicked, so getSelectedRating
         * returns null until one is picked; productType starts as BOOK.
         */
        val DEFAULT = WriteReviewState(
            review = TextFieldValue(),
            ratingButtons = listOf(
                RatingButtonUiModel(
                    isClicked = false,
                    attraction = CustomerAttraction.LIKE
                ),
                RatingButtonUiModel(
                    isClicked = false,
                    attraction = CustomerAttraction.NEUTRAL
                ),
                RatingButtonUiModel(
                    isClicked = false,
                    attraction = CustomerAttraction.DISLIKE
                )
            ),
            symbolsCount = 0,
            isLoading = false,
            isMaxSymbolsReached = false,
            isMinSymbolsReached = false,
            productImage = "",
            productTitle = "",
            productType = GoodsType.BOOK,
            productAuthors = "",
            isThanksForReviewBottomSheetVisible = false,
            photos = emptyList(),
        )
    }
}

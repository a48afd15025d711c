/*
 * Drives a review form for one product: it seeds the form from navigation arguments, then turns
 * user actions into WriteReviewEvent values passed to stateHolder, whose stateFlow holds the
 * current photos, rating buttons and review text. Each photo is uploaded in its own coroutine
 * through uploader.api, and each result is written back by matching on the photo's uri against the
 * latest state rather than a stale copy. Errors reach the screen as one-off PostResult events, and
 * sending works from a snapshot of the state taken at the click.
 */
package writereview

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsHolder
import app.core2.ResultState
import app.core2.navArgs
import app.errors.ParsedError
import app.range.Tag
import ui.BaseViewModel
import logging.Logger as Logger2
import app.review.ReviewRepository
import app.writereview.PostResult
import app.writereview.WriteReviewEvent
import app.writereview.WriteReviewPhoto
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.list.RatingButtonUiModel
import kotlinx.coroutines.launch
import ru.galtano.mobile.model.commonRepositories.product.GoodsType

class WriteReviewViewModel(
    savedState: SavedStateHandle,
    val stateHolder: ReviewEventReducer,
    val uploader: ReviewRepository,
    val loader: AnalyticsHolder,
) : BaseViewModel<PostResult>(savedState) {

    /**
     * Read in init, so the navigation arguments must be available when the view model is built.
     */
    val args: WriteReviewFragmentArgs by navArgs()

    init {
        // Reports the form opening before the form is seeded; isReview is true only for
        // GoodsType.BOOK.
        loader.reviewFormStartOrSettings(
            productId = args.data.productId,
            isReview = args.data.productType == GoodsType.BOOK
        )
        stateHolder.handle(
            WriteReviewEvent.ProductInfo(
                productTitle = args.data.productName,
                productAuthors = args.data.productAuthors,
                productImage = args.data.productImgUrl,
                productType = args.data.productType
            )
        )
    }

    fun addPhotos(uris: List<Uri>) {
        val photos = stateHolder.stateFlow.value.photos
        // At most five photos in total are kept.
        val maxNewItemsToTake = (5 - photos.size).coerceAtLeast(0)

        // With three photos present and four uris picked, only the first two are added; with five
        // or more present, nothing is added and nothing is uploaded.
        val newUris = uris
            .take(maxNewItemsToTake)
            .map { WriteReviewPhoto(path = it, isLoading = true, hasError = false, uploadedPhoto = null) }

        if (newUris.isNotEmpty()) {
            // Existing photos stay first and new ones follow in pick order, all marked as loading
            // before any upload starts.
            val newList = buildList {
                addAll(photos)
                addAll(newUris)
            }

            stateHolder.handle(
                WriteReviewEvent.PhotosLoaded(
                    photos = newList,
                ),
            )

            uploadPhotos(newUris)
        }
    }

    private fun uploadPhotos(photos: List<WriteReviewPhoto>) {
        // Each photo gets its own coroutine in viewModelScope, so uploads run independently and
        // may finish in any order.
        photos.forEach { photo ->
            viewModelScope.launch {
                execute(
                    block = { uploader.api.uploadPhoto(photo.path) },
                    onResult = {
                        when (it) {
                            is ResultState.Loading -> {
                                replaceItem(photo) {
                                    it.copy(isLoading = true)
                                }
                            }

                            is ResultState.Failure -> {
                                val error = it.throwable as ParsedError
                                Logger2.e(error)
                                // One specific error code gets a file-size message, and every
                                // other failure gets a general retry message; the photo is then
                                // flagged with hasError, which handleReloadPhoto clears before
                                // retrying.
                                val errorText = when (error.code) {
                                    "df8637af-d466-48c6-a59d-e7126250a654" -> "У одного или нескольких изображений превышен максимальный размер файла."
                                    else -> "Не удалось загрузить некоторые изображения. Пожалуйста, попробуйте ещё раз."
                                }
                                postSingleEvents(
                                    PostResult.PostResultError(
                                        errorText
                                    )
                                )
                                replaceItem(photo) {
                                    it.copy(hasError = true)
                                }
                            }

                            is ResultState.Success -> {
                                val tag = it.value as Tag
                                // Stores the returned tag as the photo's upload result and
                                // clears its loading mark.
                                replaceItem(photo) {
                                    it.copy(
                                        isLoading = false,
                                        uploadedPhoto = tag
                                    )
                                }
                            }
                        }
                    },
                )
            }
        }
    }

    // Applies f to the photo with the same uri and publishes the updated list.
    private fun replaceItem(
        photo: WriteReviewPhoto,
        f: ((WriteReviewPhoto) -> WriteReviewPhoto),
    ) {
        // Reads the photo list at call time, so results from parallel uploads don't overwrite each
        // other; if the photo was deleted meanwhile, no item matches and the list is republished
        // unchanged.
        stateHolder.handle(
            WriteReviewEvent.PhotosLoaded(
                photos = stateHolder.stateFlow.value.photos.map {
                    if (it.path == photo.path) f(it) else it
                },
            ),
        )
    }

    fun handleReviewChange(review: TextFieldValue) {
        // The form counts against 8000 symbols (ReviewForm shows "n/8000").
        val symbolsCount = review.text.length
        // With 8000 characters isMaxSymbolsReached is false and with 8001 it is true;
        // isMinSymbolsReached is true from one character on.
        stateHolder.handle(
            WriteReviewEvent.ReviewChanged(
                review = review,
                symbolsCount = symbolsCount,
                isMaxSymbolsReached = symbolsCount > MAX_SYMBOLS_COUNT,
                isMinSymbolsReached = symbolsCount >= MIN_SYMBOLS_COUNT,
            )
        )
    }

    // One rating at a time: the clicked button is selected and the others cleared.
    fun handleRatingButtonClick(button: RatingButtonUiModel) {
        stateHolder.handle(
            WriteReviewEvent.RatingChanged(
                ratingButtons = stateHolder.stateFlow.value.ratingButtons.map {
                    // Buttons are matched by their attraction value, not by object identity.
                    it.withClicked(it.attraction == button.attraction)
                },
            ),
        )
    }

    fun handleDeletePhoto(photo: WriteReviewPhoto) {
        // Removes every photo with that uri; an upload still running for it later finds no match
        // in replaceItem, so the photo stays removed.
        stateHolder.handle(
            WriteReviewEvent.PhotosLoaded(
                photos = stateHolder.stateFlow.value.photos.filter { it.path != photo.path },
            ),
        )
    }

    fun handleReloadPhoto(photo: WriteReviewPhoto) {
        // Flags are reset first so the item shows as loading again before the new upload is
        // launched.
        replaceItem(photo) { it.copy(isLoading = true, hasError = false) }
        uploadPhotos(listOf(photo))
    }

    // Sends the text, the rating and the ids of the photos the server has stored.
    fun handleSendReviewClick() {
        // State is captured before launching; only photos that hold an uploadedPhoto contribute an
        // id, so photos still loading or failed are left out.
        val state = stateHolder.stateFlow.value
        viewModelScope.launch {
            SendReviewCoroutine(this@WriteReviewViewModel, state, state.photos.mapNotNull { it.uploadedPhoto?.id })
        }
    }

    fun onReviewSent(result: ResultState<Any?>) {
        when (result) {
            is ResultState.Loading -> stateHolder.handle(WriteReviewEvent.Loading(true))
            is ResultState.Failure -> {
                stateHolder.handle(WriteReviewEvent.Loading(false))
                Logger2.e(result.throwable)
                // A missing error text gives an empty message.
                postSingleEvents(PostResult.PostResultError(result.parsedError.text ?: ""))
            }
            is ResultState.Success -> {
                // Loading is cleared before SendClicked is handled.
                stateHolder.handle(WriteReviewEvent.Loading(false))
                stateHolder.handle(WriteReviewEvent.SendClicked)
            }
        }
    }

    // Closing the thanks sheet leaves the screen and tells the review list to reload.
    fun handleThanksForReviewDismiss() {
        // The reducer is updated before the navigate-back event is posted.
        stateHolder.handle(WriteReviewEvent.ThanksDismissed)
        postSingleEvents(PostResult.PostResultAndNavBack.instance)
    }

    companion object {
        const val MAX_SYMBOLS_COUNT = 8000
        const val MIN_SYMBOLS_COUNT = 1
    }
}

/*
 * Groups the eight handlers of the write-review screen into one object; the two photo handlers
 * receive the WriteReviewPhoto they act on.
 */
package app.writereview

import app.ui.list.RatingButtonUiModel
import androidx.compose.ui.text.input.TextFieldValue

class WriteReviewCallbacks(
    val onBackClick: () -> Unit,
    val onReviewChange: (TextFieldValue) -> Unit,
    val onSendReviewClick: () -> Unit,
    val onThanksForReviewBottomSheetDismiss: () -> Unit,
    val onRatingButtonClick: (RatingButtonUiModel) -> Unit,
    val onAddPhotoClick: () -> Unit,
    val onPhotoCrossClick: (WriteReviewPhoto) -> Unit,
    val onPhotoReloadClick: (WriteReviewPhoto) -> Unit
)

/*
 * Wraps the ReviewItem composable in an invokable object that holds the select and dismiss
 * callbacks and the sheet state, so each call only supplies the review to render.
 */
package app.review2

import androidx.compose.runtime.Composable
import reviews.ui.ReviewItem
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

class ReviewSheetContent(
    val onSelect: (ReviewUiModel) -> Unit,
    val onDismiss: (ReviewUiModel) -> Unit,
    val sheetState: Any,
) {

    @Composable
    operator fun invoke(review: ReviewUiModel, index: Int) {
        ReviewItem(
            reviewItem = review,
            isLast = false,
            onSelect = onSelect,
            onDismiss = onDismiss,
            sheetState = sheetState
        )
    }

}

/*
 * Draws the write-review screen from a WriteReviewState snapshot and passes user actions to
 * WriteReviewCallbacks. invoke lays out a scrolling column with rating buttons, an info link, the
 * text form, an optional photo gallery, a footer and a status row. A send button is pinned to the
 * bottom of an enclosing Box while the keyboard state is Closed. Two dialogs open and close
 * through the MutableState flags passed in, while the thanks dialog follows
 * state.isThanksForReviewBottomSheetVisible. showActionButtons turns the counter field and the
 * photo gallery on and off, and it is also passed to the status row and the confirm dialog.
 */
package writereview

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.list.ratingButtons
import app.writereview.WriteReviewCallbacks
import app.writereview.WriteReviewState
import app.ui.compose3.DismissibleDialog
import reviewui.FormField
import app.ui.compose3.PhotoGallery
import app.ui.compose3.RatingDialog
import reviewui.ResultDialog
import app.ui.compose3.ReviewForm
import ru.galtano.mobile.model.commonRepositories.product.GoodsType
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions
import app.otp.KeyboardState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * The dialog flags come from the caller as MutableState, so clicks here and dismissals in the
 * dialogs change the same values the caller holds.
 */
class WriteReviewContent(
    private val showActionButtons: Boolean,
    private val state: WriteReviewState,
    private val callbacks: WriteReviewCallbacks,
    private val scrollState: ScrollState,
    private val sheetState: State<KeyboardState>,
    private val isDialogVisible: MutableState<Boolean>,
    private val isConfirmVisible: MutableState<Boolean>
) {

    /**
     * padding is applied to the column only, so the bottom button drawn in the Box does not get
     * it.
     */
    @Composable
    operator fun invoke(
        padding: PaddingValues,
    ) {
        // The Box lets the send button lie over the bottom of the scrolling column instead of
        // scrolling with it.
        Box(modifier = Modifier.fillMaxSize()) {
            // The 84.dp bottom padding equals the button height. With the keyboard closed, the
            // last row can scroll clear of the button. With the keyboard open, the button is gone
            // and the padding drops to 0.
            Column(
                modifier = Modifier
                    .padding(padding)
                    .verticalScroll(scrollState)
                    .imePadding()
                    // leaves room for the bottom button bar while it is shown
                    .padding(bottom = if (sheetState.value == KeyboardState.Closed) 84.dp else 0.dp)
            ) {
                // Modifiers are immutable, so each later .padding on this value builds a new chain
                // and the 20.dp sides are shared without piling up.
                val horizontalPadding = Modifier.padding(horizontal = 20.dp)
                // The counter field gets the current text length, and it appears only in the same
                // mode as the photo gallery.
                if (showActionButtons) {
                    FormField(null, state.review.text.length)
                }
                // Books get their own heading, and every other GoodsType shares the product
                // heading.
                val title = if (state.productType == GoodsType.BOOK) {
                    LocalAppStrings.current.writeReviewBookTitle
                } else {
                    LocalAppStrings.current.writeReviewProductTitle
                }
                Text(
                    text = title,
                    modifier = horizontalPadding.padding(top = 16.dp),
                    style = LocalAppTypography.current.body,
                    color = LocalAppColors.current.textPrimary
                )
                ratingButtons(
                    modifier = horizontalPadding.padding(top = 8.dp, bottom = 28.dp),
                    list = state.ratingButtons,
                    onClick = callbacks.onRatingButtonClick
                )
                // clip comes before clickable so the press feedback stays inside the small shape.
                // The click only raises the flag, and the dialog near the end of invoke shows on
                // recomposition.
                Row(
                    modifier = horizontalPadding
                        .padding(bottom = 12.dp)
                        .clip(LocalAppShapes.current.small)
                        .clickable { isDialogVisible.value = true },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = LocalAppStrings.current.reviewInfoLink,
                        modifier = Modifier.weight(1f),
                        style = LocalAppTypography.current.body,
                        color = LocalAppColors.current.textPrimary
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Image(
                        // drawable resource id
                        painter = painterResource(2131231163),
                        contentDescription = null
                    )
                }
                // The form receives !state.isLoading, so that value is false for as long as a
                // review is being sent.
                ReviewForm(
                    horizontalPadding.fillMaxWidth().heightIn(min = 160.dp),
                    state.review,
                    state.symbolsCount,
                    { callbacks.onReviewChange(it) },
                    state.isMaxSymbolsReached,
                    !state.isLoading,
                )
                // The second argument is true only for books.
                if (showActionButtons) {
                    Spacer(modifier = Modifier.padding(top = 28.dp))
                    PhotoGallery(
                        Modifier,
                        state.productType == GoodsType.BOOK,
                        state.photos,
                        callbacks.onAddPhotoClick,
                        callbacks.onPhotoReloadClick,
                        callbacks.onPhotoCrossClick
                    )
                }
                ReviewFooter(horizontalPadding.padding(top = 20.dp))
                // The lambda only raises the confirm flag, which the dialog at the end of invoke
                // reads.
                ReviewStatusRow(
                    horizontalPadding.padding(top = 20.dp),
                    { isConfirmVisible.value = true },
                    showActionButtons,
                )
            }
            if (sheetState.value == KeyboardState.Closed) {
                // Sending needs the minimum text, no text over the limit and a selected rating.
                // isLoading is passed on its own, apart from the enabled check.
                PrimaryButtonWithOptions(
                    Modifier
                        .background(LocalAppColors.current.bottomBarBackground)
                        .height(84.dp)
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
                    LocalAppStrings.current.sendReview,
                    state.isMinSymbolsReached && !state.isMaxSymbolsReached && state.getSelectedRating() != null,
                    state.isLoading,
                    callbacks.onSendReviewClick,
                )
            }
        }
        // These dialogs are drawn outside the Box, after the content, and each dismissal clears
        // the flag that showed it.
        if (isConfirmVisible.value) {
            RatingDialog(showActionButtons) { isConfirmVisible.value = false }
        }
        if (isDialogVisible.value) {
            DismissibleDialog { isDialogVisible.value = false }
        }
        // This dialog has no local flag. Dismissal only calls the callback, so the dialog stays
        // until the state owner reports it as no longer visible.
        if (state.isThanksForReviewBottomSheetVisible) {
            ResultDialog { callbacks.onThanksForReviewBottomSheetDismiss() }
        }
    }
}

/*
 * Shows the review at one pager index and reports that review through onItemSelected when the page
 * first appears and whenever its index changes.
 */
package app.reviewlist.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

class PagerItemContent(
    @JvmField val onItemSelected: (ReviewUiModel) -> Unit,
    @JvmField val itemsHolder: ReviewListState,
    @JvmField val onLike: (ReviewUiModel) -> Unit,
    @JvmField val onShare: (ReviewUiModel) -> Unit,
    @JvmField val onOpen: (ReviewUiModel) -> Unit,
) {

    @Composable
    operator fun invoke(pagerState: PagerScope, index: Int) {
        // Keyed on index, so the selection callback does not repeat on recomposition; itemsHolder
        // must be HasData and index in range, or the cast or lookup throws.
        LaunchedEffect(index) {
            onItemSelected((itemsHolder as ReviewListState.HasData).reviews[index])
        }
        ReviewSection((itemsHolder as ReviewListState.HasData).reviews[index], onLike, onShare, onOpen)
    }

}

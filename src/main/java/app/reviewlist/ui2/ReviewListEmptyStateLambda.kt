/*
 * Composable body for a Box that is shown when paging reports the empty state. It draws the filter
 * row only when the selected filter is not ALL. It then centres a placeholder with the no-reviews
 * title and the empty-body text. The Box scope is needed to align that placeholder.
 */
package app.reviewlist.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppStrings
import paging2.PagingState
import app.reviewlist.ui2.ReviewListCalls.ReviewFilterRow
import reviews.ReviewsFilterType
import reviews.ReviewsListState
import app.reviewlist.ui2.ReviewListCalls.EmptyPlaceholder

class ReviewListEmptyStateLambda(
    public val state: ReviewsListState,
    public val onSelectFilter: Function1<Any?, Unit>,
    public val listState: LazyListState,
    public val modifier: Modifier
) : Function4<BoxScope, PagingState.Empty, Composer, Int, Unit> {
    override fun invoke(p1: BoxScope, p2: PagingState.Empty, p3: Composer, p4: Int) {
        var dirty = p4
        // If the caller gave no change information for the BoxScope, the composer is asked whether
        // it changed, and the answer is merged into dirty before the skip test.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (p3.changed(p1)) 4 else 2
        }
        if ((dirty and 0x83) != 130 || !p3.skipping) {
            // The filter row stays visible while a filter other than "all" is selected
            if (state.selectedType() != ReviewsFilterType.ALL) {
                p3.startReplaceGroup(-491754135)
                ReviewFilterRow(null, state.filters, onSelectFilter, listState, p3, 0)
            } else {
                p3.startReplaceGroup(-497653683)
            }
            // Each branch opens a replace group with its own key, and this single call closes
            // whichever one was opened, so the group structure stays balanced in both cases.
            p3.endReplaceGroup()
            val placeholderModifier = with(p1) { modifier.align(Alignment.Center) }
            val title = (p3.consume(LocalAppStrings) as AppStrings).noReviewsTitle
            val description = (p3.consume(LocalAppStrings) as AppStrings).emptyBody
            EmptyPlaceholder(
                placeholderModifier,
                2131231150,
                null,
                title,
                description,
                null,
                null,
                null,
                false,
                null,
                null,
                p3,
                100663344,
                1764
            )
        } else {
            p3.skipToGroupEnd()
        }
    }
}

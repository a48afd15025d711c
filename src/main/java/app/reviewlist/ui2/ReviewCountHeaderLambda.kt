/*
 * Composable item body for a lazy list that draws the filter row and then a caption with the total
 * review count. The filter list, the selection callback and the list state are passed straight on
 * to ReviewFilterRow. Strings, typography and colors are read from composition locals each time
 * the body runs. When the composer can skip this call, it jumps to the group end instead.
 */
package app.reviewlist.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.reviewlist.ui2.ReviewListCalls.ReviewFilterRow
import compose.TextKt
import reviews.ReviewsListState

class ReviewCountHeaderLambda(
    public val state: ReviewsListState,
    public val onSelectFilter: Function1<Any?, Unit>,
    public val listState: LazyListState,
    public val modifier: Modifier
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // The row and the caption are emitted only when the change flags call for it or the
        // composer is not skipping; otherwise the else branch skips the whole group.
        if ((p3 and 0x11) != 16 || !p2.skipping) {
            ReviewFilterRow(null, state.filters, onSelectFilter, listState, p2, 0)
            val strings = p2.consume(LocalAppStrings) as AppStrings
            val count = state.totalCount
            // pluralize picks one of the three noun forms based on count. For example, a count of
            // 5 gives "5", a space, and the form chosen for 5.
            val text = count.toString() + " " + strings.pluralize(
                count,
                "\u043e\u0442\u0437\u044b\u0432\u043e\u0432",
                "\u043e\u0442\u0437\u044b\u0432",
                "\u043e\u0442\u0437\u044b\u0432\u0430"
            )
            val style = (p2.consume(LocalAppTypography) as AppTypography).caption
            // The caption uses the theme's secondary text color, converted to a Long for the Text
            // call.
            val color = (p2.consume(LocalAppColors) as AppColors).textSecondary.value.toLong()
            TextKt.Text(
                text,
                modifier,
                color,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                p2,
                48,
                0,
                65528
            )
        } else {
            p2.skipToGroupEnd()
        }
    }
}

/*
 * Fills a LazyListScope in one of two ways, chosen by kind, which the public constructor used
 * sets. Kind 0 adds one header item from a ReviewsListState and a Modifier. Any other kind adds
 * one item per list entry, drawn with a RowItemStyle. The private constructor holds the state or
 * the list in data and the modifier or the style in extra, so the casts in invoke hold only when
 * kind and those fields were set together.
 */
package app.reviewlist.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.orders2.IndexedGetterLambda
import app.orders2.ListItemLambda
import reviews.ReviewsListState
import rowitems.RowItemStyle

class ReviewListLazyLambda private constructor(
    public val kind: Int,
    public val data: Any,
    public val onAction: Function1<Any?, Unit>,
    public val listState: LazyListState,
    public val extra: Any
) : Function1<LazyListScope, Unit> {

    constructor(
        state: ReviewsListState,
        onAction: Function1<Any?, Unit>,
        listState: LazyListState,
        modifier: Modifier
    ) : this(0, state, onAction, listState, modifier)

    constructor(
        items: List<*>,
        onAction: Function1<Any?, Unit>,
        style: RowItemStyle,
        listState: LazyListState
    ) : this(1, items, onAction, listState, style)

    override fun invoke(p1: LazyListScope) {
        when (this.kind) {
            0 -> {
                // Header with the filter row and the review count
                val state = data as ReviewsListState
                val modifier = extra as Modifier
                val header = ReviewCountHeaderLambda(state, onAction, listState, modifier)
                // The header is a single item with no key and no content type.
                p1.item(null, null, composableLambdaInstance(1565828942, true, header))
            }
            else -> {
                val items = data as List<*>
                val style = extra as RowItemStyle
                val itemContent = ListItemLambda(items, onAction, style, listState)
                // The item count is read from the list once per call, and IndexedGetterLambda and
                // ListItemLambda get that same list.
                p1.items(
                    items.size,
                    null,
                    IndexedGetterLambda(items, 0),
                    composableLambdaInstance(2039820996, true, itemContent)
                )
            }
        }
    }
}

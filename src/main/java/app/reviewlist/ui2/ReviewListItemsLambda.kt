/*
 * Builds the loaded view of the review list: a paged LazyColumn with 16 dp between items and 32 dp
 * of bottom padding. Its header comes from ReviewListLazyLambda and each review is drawn by
 * ReviewItemLambda. The paging content state and onLoadMore are handed straight to
 * LazyColumnPaged.
 */
package app.reviewlist.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import paging2.PagingState
import pagingui.LazyColumnPaged
import reviews.ReviewsListState

class ReviewListItemsLambda(
    public val onLoadMore: Function0<Unit>,
    public val state: ReviewsListState,
    public val onFilterClick: Function1<Any?, Unit>,
    public val listState: LazyListState,
    public val modifier: Modifier,
    public val onReviewClick: Function1<Any?, Unit>,
    public val onProductClick: Function1<Any?, Unit>,
    public val onPhotoClick: Function1<Any?, Unit>,
    public val onAction: Function2<Any?, Any?, Unit>
) : Function4<BoxScope, PagingState.Content<*>, Composer, Int, Unit> {
    override fun invoke(p1: BoxScope, p2: PagingState.Content<*>, p3: Composer, p4: Int) {
        val spacing = 16.dp
        val contentPadding = PaddingValues(bottom = 32.dp)
        // The header lambda is remembered and rebuilt only when the state, the filter callback or
        // the list state changes. modifier is not part of this check, so a new modifier alone
        // keeps the old header.
        val changed = p3.changedInstance(state) or p3.changed(onFilterClick) or p3.changed(listState)
        var listContent = p3.rememberedValue()
        if (changed || listContent === Composer.Empty) {
            listContent = ReviewListLazyLambda(state, onFilterClick, listState, modifier)
            p3.updateRememberedValue(listContent)
        }
        // rememberComposableLambda keeps one lambda instance across recompositions and updates it
        // with the new ReviewItemLambda and its callbacks each time.
        val itemContent = rememberComposableLambda(
            370950535,
            true,
            ReviewItemLambda(modifier, onReviewClick, onProductClick, onPhotoClick, onAction),
            p3
        )
        LazyColumnPaged(
            null,
            null,
            p2,
            spacing,
            contentPadding,
            onLoadMore,
            listContent as Function1<*, *>,
            null,
            null,
            itemContent,
            p3,
            ((p4 shl 3) and 0x380) or 0x186c00,
            3843
        )
    }
}

/*
 * Supplies two composable bodies, chosen by kind. Both public constructors fill the same nine
 * fields, reusing data, secondary, tertiary and quaternary for different types, and invoke casts
 * them back by kind, so a kind that does not match its fields fails at a cast. Kind 0 places
 * PagedUI within the scaffold padding, with separate lambdas for the loading, error, empty and
 * loaded states. Kind 1 reads the content state's current value and hands it to SheetContent with
 * the sheet model, the values map and the I_2 value.
 */
package app.reviewlist.ui2

import W.I_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.ScreenContentState
import pagingui.PagedUI
import reviews.ReviewsListState
import sheetmodel.SheetModel
import sheetui.SheetContent

// Kind 0 lays out the review list inside the scaffold, kind 1 the bottom sheet content.
class ReviewListScaffoldLambda private constructor(
    public val kind: Int,
    public val data: Any,
    public val onReviewClick: Function0<Unit>,
    public val onFilterClick: Function1<Any?, Unit>,
    public val onSortChange: Function0<Unit>,
    public val onItemClick: Function1<Any?, Unit>,
    public val secondary: Any,
    public val tertiary: Any,
    public val quaternary: Any
) : Function3<Any?, Composer, Int, Unit> {

    /**
     * Kind 0: the product click, photo click and action callbacks go into secondary, tertiary and
     * quaternary.
     */
    constructor(
        state: ReviewsListState,
        onReviewClick: Function0<Unit>,
        onFilterClick: Function1<Any?, Unit>,
        onSortChange: Function0<Unit>,
        onItemClick: Function1<Any?, Unit>,
        onProductClick: Function1<Any?, Unit>,
        onPhotoClick: Function1<Any?, Unit>,
        onAction: Function2<Any?, Any?, Unit>
    ) : this(0, state, onReviewClick, onFilterClick, onSortChange, onItemClick, onProductClick, onPhotoClick, onAction)

    /**
     * Kind 1: the values map, the I_2 value and the content state take secondary, tertiary and
     * quaternary; the callbacks keep their named slots for SheetContent.
     */
    constructor(
        sheetModel: SheetModel,
        values: Map<*, *>,
        sheetState: I_2,
        onFilterClick: Function1<Any?, Unit>,
        onItemClick: Function1<Any?, Unit>,
        onReviewClick: Function0<Unit>,
        onSortChange: Function0<Unit>,
        contentState: MutableState<*>
    ) : this(1, sheetModel, onReviewClick, onFilterClick, onSortChange, onItemClick, values, sheetState, contentState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        when (kind) {
            0 -> {
                val state = data as ReviewsListState
                val onProductClick = secondary as Function1<Any?, Unit>
                val onPhotoClick = tertiary as Function1<Any?, Unit>
                val onAction = quaternary as Function2<Any?, Any?, Unit>
                // p1 is the padding the Scaffold gives its content; the cast fails at once if
                // anything else is passed.
                val padding = p1 as PaddingValues
                var dirty = p3
                // If the caller left the padding's change bits unset, the composer is asked, so
                // the skip check sees a new padding.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (p2.changed(padding)) 4 else 2
                }
                if (p2.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    // The 20 dp horizontal inset goes to every card, the header and the empty
                    // placeholder, while the outer modifier fills the screen inside the scaffold
                    // padding.
                    val itemModifier = Modifier.padding(horizontal = 20.dp)
                    val listState = rememberLazyListState(0, 0, p2, 0, 3)
                    val contentModifier = Modifier.fillMaxSize().padding(padding)
                    val pagingState = state.pagingState
                    // The Function0 stored as onReviewClick serves as the error screen's retry.
                    val errorContent = rememberComposableLambda(
                        995190741,
                        true,
                        ReviewListPagedLambda(onReviewClick, state),
                        p2
                    )
                    val emptyContent = rememberComposableLambda(
                        -909873131,
                        true,
                        ReviewListEmptyStateLambda(state, onFilterClick, listState, itemModifier),
                        p2
                    )
                    // The Function0 stored as onSortChange becomes load-more, and onItemClick
                    // becomes each card's review click.
                    val itemsContent = rememberComposableLambda(
                        -356869846,
                        true,
                        ReviewListItemsLambda(
                            onSortChange,
                            state,
                            onFilterClick,
                            listState,
                            itemModifier,
                            onItemClick,
                            onProductClick,
                            onPhotoClick,
                            onAction
                        ),
                        p2
                    )
                    PagedUI(
                        contentModifier,
                        pagingState,
                        null,
                        ReviewListLoading.content,
                        errorContent,
                        emptyContent,
                        itemsContent,
                        p2,
                        1797120,
                        4
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }
            else -> {
                val sheetModel = data as SheetModel
                val values = secondary as Map<*, *>
                val sheetState = tertiary as I_2
                // Reading value during composition makes a change of the content state recompose
                // the sheet.
                val contentState = quaternary as State<*>
                if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    SheetContent(
                        sheetModel,
                        values,
                        sheetState,
                        contentState.value as ScreenContentState,
                        onFilterClick,
                        onItemClick,
                        onReviewClick,
                        onSortChange,
                        p2,
                        0
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }
        }
    }
}

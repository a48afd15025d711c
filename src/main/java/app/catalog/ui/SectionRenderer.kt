/*
 * Holds one composable lambda that switches on kind. Kind 0 draws the search result body: a
 * LazyColumn filled by ListContentBuilder, plus an auth dialog whenever the state asks for one.
 * Any other kind renders a single book card from product page state. The three fields are cast to
 * different types per kind.
 */
package app.catalog.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.pages.model.ItemDetails
import app.pageselection.blocks.renderSingleBook
import app.productpage2.ProductPageActions
import app.productpage2.ProductPageState
import app.searchresult.SearchResultActions
import app.searchresult.SearchResultState
import ru.galtano.mobile.ui.composables.primitive.AuthDialogForType

class SectionRenderer(
    val branch: Any?,
    val state: Any?,
    val actions: Any?,
    val kind: Int,
) {
    /**
     * For kind 0, scope must be the Scaffold's PaddingValues; the other branch ignores it.
     */
    val content: @Composable (Any?) -> Unit = { scope ->
        when (kind) {
            0 -> {
                val listState = branch as LazyListState
                val searchState = state as SearchResultState
                val searchActions = actions as SearchResultActions
                val padding = scope as PaddingValues
                // Keyed on all three inputs, so the builder is recreated only when one changes and
                // LazyColumn gets a stable content lambda. Arguments go in ListContentBuilder's
                // field order (state, actions, list state).
                val listContent = remember(searchState, searchActions, listState) {
                    ListContentBuilder(searchState, searchActions, listState, 0)
                }
                // Padding is applied before fillMaxSize so the list stays inside the area left by
                // the top bar.
                LazyColumn(
                    modifier = Modifier.padding(padding).fillMaxSize(),
                    state = listState,
                    content = listContent,
                )
                // The dialog is driven purely by state: it appears while noAuthBtmSheetType is
                // non-null and its buttons report through onGoToAuthClick and
                // onNoAuthorizeDismissRequest.
                val noAuthType = searchState.noAuthBtmSheetType
                if (noAuthType != null) {
                    AuthDialogForType(
                        noAuthType,
                        searchActions.onGoToAuthClick,
                        searchActions.onNoAuthorizeDismissRequest,
                    )
                }
            }
            else -> {
                // lazy list item; the item scope itself is not used
                renderSingleBook(
                    branch as ProductPageState,
                    state as ItemDetails.BookCard,
                    actions as ProductPageActions,
                )
            }
        }
    }
}

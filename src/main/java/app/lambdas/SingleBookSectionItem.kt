package app.lambdas

import androidx.compose.runtime.Composable
import app.pages.model.ItemDetails
import app.pageselection.blocks.renderSingleBook
import app.productpage2.ProductPageActions
import app.productpage2.ProductPageState

/**
 * A product page's single-book block as a lazy list item. Split out of app.catalog.ui.SectionRenderer (whose other
 * kind is the search result screen body); state, item and actions must be product page state, item and actions.
 */
class SingleBookSectionItem(
    val branch: Any?,
    val state: Any?,
    val actions: Any?,
) {
    val content: @Composable (Any?) -> Unit = { _ ->
        // lazy list item; the item scope itself is not used
        renderSingleBook(
            branch as ProductPageState,
            state as ItemDetails.BookCard,
            actions as ProductPageActions,
        )
    }
}

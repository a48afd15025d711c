/*
 * Lays out a product's action row: a main action button that takes the spare width, with a
 * bookmark toggle beside it. The ProductDomain variant passes count, title and badgeCount back to
 * its callbacks. The ProductCatalogStateful variant hands back only the product. In both, each
 * button's look and loading flag are read from the product's fields, and taps only call the
 * caller's listeners, so any change in bookmark or loading state has to arrive as a new product.
 */
package app.ui.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

/**
 * count, title and badgeCount are not read here. They are captured in both click lambdas and
 * handed back unchanged, and title and badgeCount default to null.
 */
@Composable
fun ProductActions(
    modifier: Modifier,
    count: Int,
    title: String? = null,
    badgeCount: Int? = null,
    product: ProductDomain,
    onProductActionClickListener: (ProductDomain, Int, String?, Int?) -> Unit,
    onProductBookmarksClickListener: (ProductDomain, Int, String?, Int?) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the action button all the width left over after the bookmark button and
        // the 8 dp gap.
        ProductActionButton(
            modifier = Modifier.weight(1f),
            state = product.state,
            visible = product.isProductActionLoading,
            onClick = { onProductActionClickListener(product, count, title, badgeCount) }
        )
        // A plain Modifier with no weight keeps the bookmark button at its own size; it is told by the
        // words of the move-to-favourites action, as on the product card.
        val bookmarkDescription = LocalAppStrings.current.favouritesMoveAction
        BookmarkButton(
            modifier = Modifier.semantics { contentDescription = bookmarkDescription },
            checked = product.isBookmarked,
            visible = product.isBookmarkLoading,
            onClick = { onProductBookmarksClickListener(product, count, title, badgeCount) }
        )
    }
}

/**
 * Builds the same row as ProductActions for catalog items, but both listeners receive only the
 * product, so there is no extra context to carry through.
 */
@Composable
fun ProductCatalogActions(
    modifier: Modifier,
    product: ProductCatalogStateful,
    onProductActionClickListener: (ProductCatalogStateful) -> Unit,
    onProductBookmarksClickListener: (ProductCatalogStateful) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProductActionButton(
            modifier = Modifier.weight(1f),
            state = product.state,
            visible = product.isProductActionLoading,
            onClick = { onProductActionClickListener(product) }
        )
        // The string is read here rather than inside the semantics block, because
        // LocalAppStrings.current is a composition local and can only be read during composition.
        val bookmarkDescription = LocalAppStrings.current.favouritesMoveAction
        BookmarkButton(
            modifier = Modifier.semantics { contentDescription = bookmarkDescription },
            checked = product.isBookmarked,
            visible = product.isBookmarkLoading,
            onClick = { onProductBookmarksClickListener(product) }
        )
    }
}

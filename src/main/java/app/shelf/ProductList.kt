/*
 * Both composables lay out catalog cards in a horizontal lazy row, each card fixed at 142 dp wide
 * with 20 dp gaps, and hand every card click handlers that carry the card's index. ProductList
 * takes padding and three raw four-argument listeners from the caller. ProductCarousel fixes
 * horizontal padding at 20 dp and builds its handlers from one ProductsShelfActions.
 */
package app.shelf

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shelf2.ProductsShelfActions
import app.shelf2.ShelfProductActionClickLambda
import app.shelf2.ShelfProductBookmarksClickLambda
import app.shelf2.ShelfProductClickLambda
import app.ui.product.renderCatalogItem
import platform.catalog.PlatformCatalogProductActions
import ru.galtano.mobile.model.commonRepositories.product.ProductBadgeState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

/**
 * The three listener lambdas take four untyped arguments: the product, its position, and no shelf
 * name or shelf position.
 */
@Composable
internal fun ProductList(
    modifier: Modifier,
    items: List<ProductCatalogStateful>,
    contentPadding: PaddingValues,
    onProductActionClickListener: (Any?, Any?, Any?, Any?) -> Unit,
    onProductBookmarksClickListener: (Any?, Any?, Any?, Any?) -> Unit,
    onProductClickListener: (Any?, Any?, Any?, Any?) -> Unit,
) {
    // Padding comes from the caller, so the first and last cards are inset only as far as the
    // caller asks.
    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // The position is the zero-based index in items. For example, the third card forwards 2 as
        // the second argument, and the last two arguments are always null here.
        itemsIndexed(items) { position, item ->
            renderCatalogItem(
                modifier = Modifier.width(142.dp),
                item = item,
                actions = PlatformCatalogProductActions(
                    onProductActionClickListener = { onProductActionClickListener(it, position, null, null) },
                    onProductBookmarksClickListener = { onProductBookmarksClickListener(it, position, null, null) },
                    onProductClickListener = { onProductClickListener(it, position, null, null) },
                )
            )
        }
    }
}

/**
 * Every card gets the same badges set. With the default empty set, no badge states are passed on.
 */
@Composable
fun ProductCarousel(
    modifier: Modifier = Modifier,
    itemsList: List<ProductCatalogStateful>,
    badges: Set<ProductBadgeState> = setOf(),
    actions: ProductsShelfActions,
) {
    // The 20 dp horizontal padding is fixed, so callers can't change the edge inset of this row.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // The id is the card's zero-based index in itemsList, not a product identifier. The
        // bookmarks lambda takes (id, actions), while the other two take (actions, id).
        itemsIndexed(itemsList) { id, item ->
            renderCatalogItem(
                modifier = Modifier.width(
                    142.dp,
                ),
                item = item,
                badgeStates = badges,
                actions = PlatformCatalogProductActions(
                    onProductBookmarksClickListener = ShelfProductBookmarksClickLambda(id, actions),
                    onProductActionClickListener = ShelfProductActionClickLambda(actions, id),
                    onProductClickListener = ShelfProductClickLambda(actions, id),
                )
            )
        }
    }
}

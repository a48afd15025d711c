/*
 * Provides LazyListScope blocks for a lazy list to run. One adds a product card per item. The
 * other hands the catalog's paged products to pagingItems with a key, a content type, a
 * placeholder and an empty-state slot.
 */
package app.about

import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.catalog.empty.catalogEmptyContent
import app.catalog.items.CatalogProductItem
import app.catalog.items.productPlaceholder
import app.catalog.keys.productItemKey
import app.catalog.screen.ProductCatalogCallbacks
import app.catalog.screen.ProductCatalogScreenState
import app.catalog.types.productContentType
import app.paging.slots.PagingSlots
import app.paging.ui.pagingItems
import app.product.card.ProductCard
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

/**
 * Cards are capped at 200 dp wide, and all of them report through the same onAction callback.
 */
fun productCardItems(
    products: List<ProductCatalogStateful>,
    onAction: (ProductCatalogStateful) -> Unit
): LazyListScope.() -> Unit = {
    items(products) { stateful ->
        ProductCard(
            Modifier.widthIn(max = 200.dp),
            stateful,
            onAction
        )
    }
}

/**
 * The trailing lambda draws a product as a CatalogProductItem that shares the screen's callbacks.
 */
fun productCatalogContent(
    state: ProductCatalogScreenState,
    callbacks: ProductCatalogCallbacks
): LazyListScope.() -> Unit = {
    pagingItems(
        state.products,
        productItemKey,
        PagingSlots(empty = catalogEmptyContent),
        productContentType,
        productPlaceholder
    ) { stateful ->
        CatalogProductItem(stateful, callbacks)
    }
}

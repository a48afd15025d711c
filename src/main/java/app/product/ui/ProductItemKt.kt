/*
 * Shows a titled, horizontally scrolling row of product cards and reports which products have come
 * into view. Each card shows the main picture, the normal and discount prices, and an optional
 * one-line binding caption, and it passes its own product to the click callback. The section reads
 * the visible rows from the lazy list state, calls the scroll callback when scrolling starts, and
 * reports products that are newly visible when scrolling stops. A set of products already reported
 * keeps a product from being reported twice while the section stays composed.
 */
package app.product.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings as LocalStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import product.ui.ProductImage
import ui.product.CityEvent
import ui.product.showPagination

@Composable
fun ProductItem(
  modifier: Modifier,
  stateful: ProductCatalogStateful,
  onClick: (ProductCatalogStateful) -> Unit
) {
  Column(modifier.clickable { onClick(stateful) }) {
    ProductImage(
      Modifier.size(width = 100.dp, height = 130.dp).align(Alignment.CenterHorizontally),
      pictureResizable = stateful.mainPicture
    )
    // The weighted spacer takes any spare height in the column, so the prices and caption sit at
    // the bottom when the card is taller than its content.
    Spacer(Modifier.weight(1f))
    showPagination(
      modifier = Modifier.padding(top = 12.dp),
      currentPage = stateful.normalPrice,
      pageNumber = stateful.discountPrice,
      state = CityEvent.Ellipsis
    )
    // Copying the value to a local lets the null check smart-cast it for Text.
    val binding = stateful.binding
    if (binding != null) {
      Text(
        binding,
        Modifier.padding(top = 8.dp),
        color = DefaultCache.cache.current.textSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalTypography.current.captionSmall
      )
    }
  }
}

@Composable
fun ProductListSection(
  modifier: Modifier,
  items: List<ProductCatalogStateful>,
  contentPadding: PaddingValues,
  onItemClick: (ProductCatalogStateful) -> Unit,
  onItemsShown: (List<ProductCatalogStateful>) -> Unit,
  onScroll: () -> Unit
) {
  val listState = rememberLazyListState()
  // Products currently laid out in the row
  val currentItems = rememberUpdatedState(items)
  // The derived state is created once, so it reads the list through currentItems to see the latest
  // items rather than the first list passed in.
  val visibleItems = remember {
    derivedStateOf {
      // getOrNull drops any visible layout index that is past the end of the current list.
      listState.layoutInfo.visibleItemsInfo.mapNotNull { currentItems.value.getOrNull(it.index) }
    }
  }
  // Products already reported.
  val shownItems = remember { mutableStateOf(emptySet<ProductCatalogStateful>()) }
  LaunchedEffect(listState) {
    snapshotFlow { listState.isScrollInProgress }.collect { scrolling ->
      if (scrolling) {
        onScroll()
      } else {
        // For example, if products 0–2 were reported and 1–4 are visible after a scroll, only 3
        // and 4 are passed on.
        val newItems = visibleItems.value.filterNot { it in shownItems.value }
        if (newItems.isNotEmpty()) {
          shownItems.value = shownItems.value + newItems
          onItemsShown(newItems)
        }
      }
    }
  }

  // The scroll effect above is already launched before this early return.
  if (items.isEmpty()) return

  // Runs once, when the section first composes with items, and reports whatever is visible at that
  // moment without filtering it.
  LaunchedEffect(null) {
    val initialItems = visibleItems.value
    shownItems.value = shownItems.value + initialItems
    onItemsShown(initialItems)
  }

  Column(modifier) {
    Text(
      LocalStrings.current.productListTitle,
      Modifier.padding(horizontal = 20.dp),
      color = DefaultCache.cache.current.textPrimary,
      style = LocalTypography.current.headline
    )
    LazyRow(
      Modifier.padding(top = 12.dp),
      state = listState,
      contentPadding = contentPadding,
      horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
      items(items) { item ->
        ProductItem(Modifier, item, onItemClick)
      }
    }
  }
}

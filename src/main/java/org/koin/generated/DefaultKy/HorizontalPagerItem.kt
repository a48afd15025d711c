/*
 * Draws one page of a horizontal pager. The pager's page number is wrapped by modulo onto the
 * pages list, and the matching item is looked up. A full-width box is laid out with spacing and a
 * minimum height taken from itemPadding. If the item is a BannerActionHandler, it draws itself
 * inside the box with the shared colour, content and callbacks.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.LongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import sid.sdk.ui.models.root.ELKData

class HorizontalPagerItem(
  val pageSpacing: Dp,
  val pageCountState: IntState,
  val pages: MutableState<List<ELKData>>,
  val currentPage: State<Int>,
  val itemPadding: MutableState<Dp>,
  val pagerState: PagerState,
  val pageContent: @Composable () -> Unit,
  val onDismiss: () -> Unit,
  val onSelect: State<(Int) -> Unit>,
  val textColor: LongState,
) {
  @Composable
  operator fun PagerScope.invoke(page: Int) {
    // Wrapping lets the pager report page numbers past the list size. For example, page 7 with 3
    // pages gives index 1. pageCountState must be above 0, and pages.value must hold at least that
    // many items, or this line or the next one throws.
    val safePage: Int = page % pageCountState.intValue
    val data: ELKData = pages.value[safePage]
    // Selection is checked against the wrapped index, so every page number that maps to the
    // current item counts as selected.
    val isSelected: Boolean = currentPage.value == safePage
    Box(
      modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = pageSpacing).height(IntrinsicSize.Max)
        .heightIn(min = itemPadding.value).composed(factory = ComposedLinkModifier(itemPadding))
    ) {
      // Items of any other type leave the box empty.
      if (data is BannerActionHandler) {
        // The item is treated as active only while it is selected and no scroll is in progress, so
        // it turns inactive during a swipe.
        data.showAdItem(textColor.longValue, Modifier.fillMaxWidth(1.0f), pageContent, onDismiss, onSelect.value, isSelected && !pagerState.isScrollInProgress)
      }
    }
  }
}

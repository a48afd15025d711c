/*
 * Renders one row of the filter list for a given index. It picks a composable by the filter's
 * subtype (suggest, range or list), each inside its own replaceable group, and then draws a
 * selected-icon divider. Click handlers come from the screen actions. The expand handler for the
 * suggest bar is remembered across recompositions and writes to the shared list state.
 */
package app.galtano.callbacks

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks.StateSetterFunction
import app.filter2.CatalogFilter
import app.filters.FilterListState
import app.filters.FiltersScreenActions
import app.ui.compose2.LadderFilterBar
import app.ui.compose2.MatchFilterComposables
import app.ui.compose2.RangeFilterKt
import app.ui.compose2.SelectedIconKt
import app.ui.compose2.SuggestFilterBar

/** Lazy list item that renders one catalog filter followed by its divider. */
class ProductItemsContent(
  val itemsState: FilterListState.Content,
  val callbacks: FiltersScreenActions,
  val listState: MutableState,
) : (Any?, Any?, Any?, Any?) -> Any? {

  /**
   * Arguments come untyped in the composable-lambda shape, so index, composer and change flags are
   * cast before use.
   */
  override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
    val actions = callbacks.actions
    index as Int
    composer as Composer
    var dirty = changed as Int
    // Fills in the change flags from composer.changed(index) when the incoming flags don't already
    // carry them, so shouldExecute can decide between running the body and skipping.
    if ((dirty and 0x30) == 0) {
      dirty = dirty or if (composer.changed(index)) 32 else 16
    }
    if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
      val filter = itemsState.filters[index]
      if (filter is CatalogFilter.SuggestFilter) {
        composer.startReplaceGroup(-652279005)
        // Every mode other than Suggest shows a plain match row, and only Suggest mode shows the
        // expandable suggest bar.
        if (filter.mode != CatalogFilter.SuggestFilter.SuggestMode.Suggest) {
          composer.startReplaceGroup(-652249059)
          MatchFilterComposables.matchFilterRow(
            Modifier.padding(start = 20.dp, end = 20.dp),
            filter,
            actions.onBooleanClick,
            actions.onDropMatchClick,
            composer,
            6
          )
          composer.endReplaceGroup()
        } else {
          composer.startReplaceGroup(-651726399)
          val modifier = Modifier.padding(20.dp, 20.dp, 20.dp, 24.dp)
          // Remember the state setter so the same instance survives recomposition
          var onExpand = composer.rememberedValue()
          if (onExpand === Composer.Empty) {
            // Created only on first composition; later passes reuse the stored instance, so
            // SuggestFilterContent gets a stable callback.
            onExpand = StateSetterFunction(listState, 2)
            composer.updateRememberedValue(onExpand)
          }
          SuggestFilterBar.SuggestFilterContent(
            modifier,
            filter,
            actions.onBooleanClick,
            actions.onSuggestClick,
            actions.onDropMatchClick,
            onExpand as (Any?) -> Any?,
            composer,
            196608
          )
          composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
      } else if (filter is CatalogFilter.RangeFilter) {
        composer.startReplaceGroup(-650700981)
        val modifier = Modifier.padding(20.dp, 16.dp, 20.dp, 8.dp)
        RangeFilterKt.RangeFilterContent(modifier, filter, actions.onRangeChanged, actions.onRangeDropClick, composer, 0)
        composer.endReplaceGroup()
      } else if (filter is CatalogFilter.ListFilter) {
        composer.startReplaceGroup(-649967056)
        LadderFilterBar.LadderFilterContent(
          Modifier.padding(start = 20.dp, end = 20.dp),
          filter,
          actions.onLadderClick,
          actions.onDropLadderClick,
          composer,
          6
        )
        composer.endReplaceGroup()
      } else {
        composer.startReplaceGroup(1364521998)
        composer.endReplaceGroup()
      }
      // Hides the divider on the last row, so with three filters indices 0 and 1 get a visible
      // divider and index 2 does not.
      val visible = if (index >= itemsState.filters.lastIndex) {
        false
      } else {
        true
      }
      SelectedIconKt.SelectedIcon(visible, composer, 0)
    } else {
      // Reached when nothing relevant changed, so the previously composed content is kept.
      composer.skipToGroupEnd()
    }
    return Unit
  }
}

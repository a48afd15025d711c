/*
 * Lays out one row of a two-column grid inside a lazy list, given the row number. Content maps
 * that number to the two item positions the row shows. It hands each present item to itemContent
 * inside an equally weighted Box and fills a missing second slot with a matching Spacer.
 */
package app.products.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class FilterRowItems(
    private val rowsState: Arrangement.Horizontal,
    private val items: List<Any>,
    private val itemLabel: ((Int) -> Unit)?,
    private val onItemSelected: ((Any) -> Any)?,
    private val itemContent: @Composable (Any, Int) -> Unit
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        // Row n covers items 2n and 2n+1. Row 2 of a five-item list asks for positions 4 and 5, so
        // item 4 is drawn and position 5 falls to the Spacer branch.
        val startIndex = index * 2
        val endIndex = startIndex + 1

        Row(
            modifier = Modifier.padding(horizontal = 20.dp),
            horizontalArrangement = rowsState,
            verticalAlignment = Alignment.CenterVertically
        ) {

            for (itemIndex in startIndex..endIndex) {
                if (itemIndex < items.size) {
                    val item = items[itemIndex]
                    itemLabel?.invoke(itemIndex)

                    // The key is the value onItemSelected returns for the item. When
                    // onItemSelected is null, every item's key is null.
                    key(onItemSelected?.invoke(item)) {
                        // Weight 1f on both the Box and the Spacer keeps each column at half the
                        // row width, even when the row has only one item.
                        Box(
                            modifier = Modifier.weight(1f),
                            propagateMinConstraints = true
                        ) {
                            itemContent(item, itemIndex)
                        }
                    }
                } else {
                    // Пустое место для последней колонки в нечетной строке
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }

}

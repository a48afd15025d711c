/*
 * Renders a list block as numbered rows inside a full-width column with 20 dp side padding. A
 * spacer sized by the page state comes first, then one row per item, each pairing a number label
 * with the item text in primary color and list-item style.
 */
package app.pageselection.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.spacing.getSpacingBefore
import app.productpage2.ProductPageState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalTypography
import app.pages.model.ItemDetails

@Composable
fun NumberedListBlock(state: ProductPageState, block: ItemDetails.ListBlock) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    ) {
        // The page state decides the spacing before this block, so the gap above a list depends on
        // its context rather than a constant.
        Spacer(Modifier.height(state.getSpacingBefore(block).dp))
        // The index is zero-based, so the labels use index + 1: items ["a", "b"] show "1." and
        // "2.". An empty list renders only the spacer.
        block.items.forEachIndexed { index, item ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
            ) {
                // The label has no fixed width, so the item text starts further right for "10."
                // than for "9.".
                Text(
                    text = "${index + 1}.",
                    color = LocalAppColors.current.textPrimary(),
                    style = LocalTypography.current.listItem,
                )
                // The 4 dp start padding separates the text from its number. Top alignment keeps
                // the number beside the first line when an item wraps.
                Text(
                    text = item,
                    color = LocalAppColors.current.textPrimary(),
                    modifier = Modifier
                        .padding(start = 4.dp),
                    style = LocalTypography.current.listItem
                )
            }
        }
    }
}

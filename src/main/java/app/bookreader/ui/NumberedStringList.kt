/*
 * Draws a list block as a numbered column: a top gap sized from the screen state and block, then
 * one row per item with a numeral label and the item's formatted text beside it.
 */
package app.bookreader.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.productscreen.state.ProductScreenState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography as LocalTypography
import app.page.ConstructorPage
import pagesection.PageBlockUtils
import app.compose.text.FormattedText

@Composable
fun NumberedList(
    modifier: Modifier = Modifier,
    state: ProductScreenState,
    page: ConstructorPage.ListBlock,
) {
    val items = page.items
    Column(modifier = modifier) {
        // The gap height comes from PageBlockUtils.topPadding for this state and block, so spacing
        // above the list follows the same rule as other blocks.
        Spacer(Modifier.height(PageBlockUtils.topPadding(state, page)))
        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            items.forEachIndexed { index, string ->
                Row(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
                    // Labels are 1-based: the item at index 0 shows "1." and the item at index 2
                    // shows "3.".
                    Text(
                        text = "${index + 1}.",
                        color = LocalAppColors.current.text,
                        style = LocalTypography.current.body,
                    )
                    // Item text goes through FormattedText with the body style and text colour
                    // folded into one style, offset 4dp from its numeral.
                    FormattedText(
                        text = string,
                        modifier = Modifier.padding(start = 4.dp),
                        style = LocalTypography.current.body.copy(color = LocalAppColors.current.text),
                    )
                }
            }
        }
    }
}

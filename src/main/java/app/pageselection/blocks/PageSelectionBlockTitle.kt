/*
 * Draws a title block whose text may contain links. Heading levels 2 and 3 use the heading style
 * and every other level uses headingLarge. Empty text draws nothing at all.
 */
package app.pageselection.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.spacing.getSpacingBefore
import app.pageselection.model.ItemDetails
import app.productpage2.ProductPageActions
import app.productpage2.ProductPageState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalTypography
import app.ui.text.LinkText

@Composable
fun PageSelectionBlockTitle(
    state: ProductPageState,
    block: ItemDetails.Title,
    actions: ProductPageActions,
) {
    // For example, a level of 2 or 3 gives heading, while 1, 4 or 0 give headingLarge.
    val textStyle = if (block.level in 2..3) {
        LocalTypography.current.heading
    } else {
        LocalTypography.current.headingLarge
    }
    // Empty text skips the whole column, so there is no leading spacing either.
    if (block.text.isNotEmpty()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(
                horizontal = 20.dp,
            )
        ) {
            Spacer(modifier = Modifier.height(getSpacingBefore(state, block)))
            // The primary text color is merged into the chosen style through copy. Link taps go to
            // actions.onLinkClick.
            LinkText(
                text = block.text,
                style = textStyle.copy(color = LocalAppColors.current.textPrimary),
                onLinkClick = actions.onLinkClick
            )
        }
    }
}

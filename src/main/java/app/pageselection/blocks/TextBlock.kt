/*
 * Draws a text block as rich text in which links can be tapped. Link taps are passed to the page
 * actions when actions are supplied.
 */
package app.pageselection.blocks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.spacing.getSpacingBefore
import app.productpage2.ProductPageActions
import app.productpage2.ProductPageState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalTypography
import model.ItemDetails
import richtext.LinkText

@Composable
fun TextBlock(state: ProductPageState, block: ItemDetails.Text, actions: ProductPageActions?) {
    val text = block.text
    // Empty text draws nothing, not even the top gap.
    if (text.isEmpty()) return
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(horizontal = 20.dp)
    ) {
        Spacer(Modifier.height(state.getSpacingBefore(block)))
        // The body style is copied with the primary colour set, so the theme's shared style object
        // is left unchanged.
        val textStyle = LocalTypography.current.body.copy(
            color = LocalAppColors.current.textPrimary(),
        )
        LinkText(
            text = text,
            textStyle = textStyle,
            onLinkClick = { actions?.onLinkClick(it) }
        )
    }
}

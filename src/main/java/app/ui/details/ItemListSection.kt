/*
 * Renders a titled section listing product names. Each name is a full-width row, and tapping it
 * passes that ProductSummary to onItemClick. The layout follows the category section: inset
 * dividers only between rows, and one full-width divider after the list.
 */
package app.ui.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.ProductSummary
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography as LocalTypography

@Composable
internal fun renderItems(
    modifier: Modifier,
    items: List<ProductSummary>,
    onItemClick: (ProductSummary) -> Unit,
) {
    Column(modifier = modifier) {
        Text(
            text = LocalAppStrings.current.productsTitle,
            modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 8.dp),
            color = LocalAppColors.current.textPrimary(),
            style = LocalTypography.current.sectionTitleStyle,
        )
        // Each row pads its text 12dp on top and 13dp at the bottom, and the clickable area covers
        // that padding as well.
        items.forEachIndexed { index, product ->
            Text(
                text = product.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = { onItemClick(product) })
                    .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 13.dp),
                color = LocalAppColors.current.textPrimary(),
                style = LocalTypography.current.itemStyle,
            )
            // Only rows before lastIndex get a divider. For example, two products give one divider
            // between them, and a single product gives none.
            if (index != items.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    color = LocalAppColors.current.divider(),
                )
            }
        }
        // The closing divider is drawn whatever the list size, so an empty items list still shows
        // the title followed by this full-width line.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            color = LocalAppColors.current.divider(),
        )
    }
}

/*
 * Shows tags in two ways: a single chip that hands its own label back when tapped, and a
 * horizontally scrolling row with one button per catalog item that reports that item when tapped.
 * Neither composable holds state; both only forward events to the caller's lambdas.
 */
package app.ui.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.AppShapes
import app.ui.sizing.AppTypography as Typography
import app.ui.sizing.AppColors
import product.model.ProductCatalogDomain

@Composable
fun TagTextField(
    text: String,
    onTextChange: (String) -> Unit,
) {
    // A click passes the same text it displays to onTextChange; the chip itself has no way to edit
    // that text.
    SuggestionChip(
        onClick = { onTextChange(text) },
        label = { Text(text) },
        shape = AppShapes.current.small,
        colors = SuggestionChipDefaults.suggestionChipColors(
            containerColor = AppColors.current.divider,
            labelColor = AppColors.current.text,
        ),
    )
}

@Composable
fun TagFlowRow(
    modifier: Modifier = Modifier,
    tags: List<ProductCatalogDomain>,
    onTagClick: (ProductCatalogDomain) -> Unit,
) {
    // LazyRow composes only the buttons that are visible. The 20dp content padding insets the
    // first and last buttons while still letting scrolled buttons reach the edges.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each button captures its own tag, so a tap reports exactly the item that was drawn.
        items(tags) { tag ->
            Button(
                onClick = { onTagClick(tag) },
            ) {
                Text(tag.title, style = Typography.labelMedium)
            }
        }
    }
}

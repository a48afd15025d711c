/*
 * Shows a tags heading followed by one OrderProductItem row per catalog item. Tapping a row
 * reports that item through onTagClick.
 */
package app.ui.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography as Typography
import app.ui.sizing.AppColors
import product.model.ProductCatalogDomain
import ui.product.OrderProductItem

@Composable
fun TagList(
    modifier: Modifier = Modifier,
    tags: List<ProductCatalogDomain>,
    onTagClick: (ProductCatalogDomain) -> Unit,
) {
    // A plain Column composes every tag at once instead of lazily. With an empty list, only the
    // heading appears.
    Column(modifier = modifier) {
        Text(
            text = AppStrings.tagsTitle,
            modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp),
            color = AppColors.current.text,
            style = Typography.titleSmall,
        )

        // Clickable comes before padding, so the whole padded area, 20dp on each side and 16dp
        // above and below, responds to taps.
        tags.forEach { tag ->
            OrderProductItem(
                Modifier
                    .clickable { onTagClick(tag) }
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                tag,
                0,
                0,
            )
        }
    }
}

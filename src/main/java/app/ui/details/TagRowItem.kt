/*
 * Lists styled tag states as rows with two tap targets each. Tapping the row body calls select on
 * the TagSelectionState, and tapping the trailing circular icon passes the state to onTagClick.
 * Whether a divider follows a row is decided by the separate tags list, not by items.
 */
package app.ui.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.icons.TintedIcon
import app.selection.TagSelectionState
import app.ui.sizing.Typography
import app.state.StyledUiState
import app.ui.sizing.AppColors
import product.model.ProductCatalogDomain

@Composable
private fun TagRowItem(
    items: List<StyledUiState>,
    selectionState: TagSelectionState,
    tags: List<ProductCatalogDomain>,
    onTagClick: (StyledUiState) -> Unit,
) {
    items.forEachIndexed { index, tagState ->
        Row(
            modifier = Modifier
                .clickable { selectionState.select(tagState) }
                .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 13.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f lets the label take the free width, which keeps the icon at the right end.
            Text(
                text = tagState.tag,
                color = AppColors.current.text,
                style = Typography.bodyMedium,
                modifier = Modifier.weight(1f),
            )

            // The icon after this gap has its own clickable nested inside the row's, so a tap on
            // it goes to onTagClick instead of selecting the row.
            Spacer(Modifier.width(12.dp))

            // 2131231132 is a drawable resource id
            TintedIcon(
                null,
                Modifier
                    .clip(CircleShape)
                    .clickable { onTagClick(tagState) },
                AppColors.current.icon,
                2131231132,
            )
        }

        // This check compares the index with tags.lastIndex. With three items and three tags, rows
        // 0 and 1 get dividers. If tags is empty, lastIndex is -1, so every row gets a divider.
        if (index != tags.lastIndex) {
            Divider(
                color = AppColors.current.divider,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            )
        }
    }
}

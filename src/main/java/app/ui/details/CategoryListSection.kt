/*
 * Renders a titled section of search categories in which each row can be tapped. renderCategories
 * draws the heading and then one row per category through renderCategory. It puts inset dividers
 * between rows and a full-width divider after the last row. Each row passes its own SearchCategory
 * to onCategoryClick. A row shows the category title and, when the category has breadcrumbs, a
 * one-line caption of their names.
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.search.SearchCategory
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import kotlin.collections.joinToString

@Composable
internal fun renderCategories(
    modifier: Modifier,
    categories: List<SearchCategory>,
    onCategoryClick: (SearchCategory) -> Unit,
) {
    Column(modifier = modifier) {
        Text(
            text = LocalAppStrings.current.categoriesTitle,
            modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 8.dp),
            color = LocalAppColors.current.textPrimary(),
            style = LocalTypography.current.sectionTitleStyle,
        )
        // Dividers go only between rows. With three categories, indices 0 and 1 are followed by a
        // divider and index 2 (lastIndex) is not. An empty list draws no rows and no inner
        // dividers.
        categories.forEachIndexed { index, item ->
            renderCategory(item, onCategoryClick)
            if (index != categories.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    color = LocalAppColors.current.divider(),
                )
            }
        }
        // The closing divider has no horizontal inset and is drawn even when categories is empty,
        // so an empty section is the title followed by this line.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            color = LocalAppColors.current.divider(),
        )
    }
}

@Composable
internal fun renderCategory(item: SearchCategory, onCategoryClick: (SearchCategory) -> Unit) {
    // Because clickable comes before padding in the chain, the tap target is the full-width row,
    // including the 20dp side insets and both text lines.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onCategoryClick(item) })
            .padding(horizontal = 20.dp),
    ) {
        // The title has no maxLines, so a long title wraps onto more lines instead of being cut to
        // one.
        Text(
            text = item.title,
            modifier = Modifier.padding(vertical = 12.dp),
            color = LocalAppColors.current.textPrimary(),
            overflow = TextOverflow.Ellipsis,
            style = LocalTypography.current.itemStyle,
        )
        // The path line is shown only when the category has parents
        if (item.breadcrumbs.isNotEmpty()) {
            // The breadcrumb names are joined in list order. For example, breadcrumbs named A and
            // B become "A → B".
            val location = item.breadcrumbs.joinToString(" → ") { it.name }
            // With maxLines = 1 and Ellipsis, a deep path stays on a single line and is cut with
            // an ellipsis at the end.
            Text(
                text = location,
                modifier = Modifier.padding(bottom = 12.dp),
                color = LocalAppColors.current.textSecondary(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTypography.current.captionStyle,
            )
        }
    }
}

/*
 * Renders the popular-queries section: a title, followed by either a loading spinner or the list
 * of query strings. The isLoading flag on PopularQueriesUi chooses between the two. Each query is
 * a full-width clickable row that passes its text to onQueryClick, and each row is followed by an
 * inset divider.
 */
package app.ui.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import search.ui.PopularQueriesUi
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

@Composable
internal fun renderDetails(
    modifier: Modifier,
    state: PopularQueriesUi,
    onQueryClick: (String) -> Unit,
) {
    // fillMaxWidth is added to the caller's modifier, so this section always takes the full width
    // of its parent.
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = LocalAppStrings.current.popularQueriesTitle,
            modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 8.dp),
            color = LocalAppColors.current.textPrimary(),
            style = LocalTypography.current.sectionTitleStyle,
        )
        // Loading takes precedence. While isLoading is true, the queries are not drawn even if the
        // list already holds entries.
        if (state.isLoading) {
            LoadingSpinner(
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(vertical = 16.dp),
            )
        } else {
            // Unlike the category and product sections, every query row, the last one included, is
            // followed by a divider. There is no separate closing divider. An empty list shows
            // only the title.
            state.queries.forEach { query ->
                Text(
                    text = query,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = { onQueryClick(query) })
                        .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 13.dp),
                    color = LocalAppColors.current.textPrimary(),
                    style = LocalTypography.current.itemStyle,
                )
                // The 20dp horizontal inset matches the row's start and end text padding, so the
                // divider lines up with the query text.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    color = LocalAppColors.current.divider(),
                )
            }
        }
    }
}

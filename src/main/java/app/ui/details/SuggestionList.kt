/*
 * Draws a vertical list of tappable text rows that report the tapped string through onClick. Thin
 * inset dividers separate neighbouring rows, and one full-width divider always closes the list,
 * even when it is empty.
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
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography as LocalTypography

/**
 * The modifier parameter styles only the outer Column, because each row builds its own modifier of
 * the same name.
 */
@Composable
fun SuggestionList(
    modifier: Modifier,
    list: List<String>,
    onClick : (String) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        // For three items, two dividers are drawn between rows, then the closing one, three in
        // all.
        list.forEachIndexed { index, item ->
            val modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick(item) }
                .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 13.dp)
            Text(
                modifier = modifier,
                text = item,
                style = LocalTypography.current.bodyText,
                color = LocalAppColors.current.textPrimary,
            )
            // Skipping the last index keeps the inner divider from doubling the closing one.
            if(index != list.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    color = LocalAppColors.current.divider,
                )
            }
        }

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            color = LocalAppColors.current.divider,
        )
    }
}

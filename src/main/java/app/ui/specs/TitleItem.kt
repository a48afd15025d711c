/*
 * Shows the screen's title string as a list item, styled like SubtitleItem but with even 20 dp
 * side and 15 dp vertical padding.
 */
package app.ui.specs

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

@Composable
public fun LazyItemScope.TitleItem() {
    androidx.compose.material3.Text(
        text = LocalAppStrings.current.title,
        modifier = androidx.compose.ui.Modifier.padding(horizontal = 20.dp, vertical = 15.dp),
        color = LocalAppColors.current.secondaryTextColor,
        style = LocalAppTypography.current.sectionTitle
    )
}

/*
 * Draws the pinned header above the checked values: a full-width title on the header background,
 * with a divider under it. The title text, colors and text style all come from composition locals,
 * so the header follows whatever the enclosing providers supply. As an extension on LazyItemScope
 * it can only be called inside a lazy list item, which is what makes animateItem available.
 */
package app.cysatec.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

@Composable
internal fun LazyItemScope.StickyHeaderContent() {
    // Reading current ties this composable to each provider, so it recomposes when any of the
    // three values changes.
    val colors = LocalAppColors.current
    val strings = LocalAppStrings.current
    val typography = LocalAppTypography.current
    Column(
        modifier = Modifier.animateItem(),
        horizontalAlignment = Alignment.Start
    ) {
        // Background comes before padding, so it also fills the 20dp and 8dp padding. animateItem
        // is set on the column, so the text and the divider animate together.
        Text(
            text = strings.chosenSectionTitle,
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.headerBackground(), RectangleShape)
                .padding(horizontal = 20.dp, vertical = 8.dp),
            color = colors.textPrimary(),
            style = typography.sectionHeader
        )
        // The divider sits outside the padded, filled text, so it spans the full width with no
        // horizontal inset and no header background behind it.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = colors.headerDivider()
        )
    }
}

/*
 * Shows the settings description text in a column that scrolls vertically with the given
 * ScrollState, inside the caller's padding.
 */
package app.settings

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

@Composable
fun SettingsLabel(
    model: ScrollState,
    paddingValues: PaddingValues,
) {
    // Padding is applied before verticalScroll, so paddingValues stays fixed around the viewport
    // instead of scrolling with the text. Sharing model with SettingsButtonsBlock lets its divider
    // follow this scroll.
    Column(Modifier.padding(paddingValues).verticalScroll(model)) {
        Text(
            text = LocalAppStrings.current.descriptionText,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 15.dp),
            color = DefaultCache.cache.current.secondaryText,
            style = LocalAppTypography.current.body,
        )
    }
}

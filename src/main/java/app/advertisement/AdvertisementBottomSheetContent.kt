/*
 * Draws the body of an advertisement panel as one vertical column: a headline title, the
 * description, an advertiser caption and name, and a full-width action button. All text,
 * typography and colours come from the app's composition locals. The caller supplies only the two
 * strings and the click callback.
 */
package app.advertisement

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttons.AppButton
import app.ui.sizing.LocalAppColors as LocalColors
import app.ui.sizing.LocalAppStrings as LocalStrings
import app.ui.sizing.LocalAppTypography as LocalTypography

/**
 * Stateless: nothing is remembered, so each recomposition rebuilds the column from the arguments.
 * onClick goes straight to the button and fires on every tap.
 */
@Composable
fun Content(description: String , advertiser: String, onClick: () -> Unit){
    val strings = LocalStrings.current
    val colors = LocalColors.current
    Column {
        Text(text = strings.advertisementTitle, modifier = Modifier.padding(horizontal = 20.dp, vertical = 15.dp).fillMaxWidth(), style = LocalTypography.current.headline, color = colors.textPrimary)
        // An empty description falls back to the default text
        Text(text = description.ifEmpty { strings.advertisementDescriptionFallback }, modifier = Modifier.padding(horizontal = 20.dp).padding(top = 4.dp).fillMaxWidth(), style = LocalTypography.current.body, color = colors.textPrimary)
        Text(text = strings.advertiserLabel, modifier = Modifier.padding(horizontal = 20.dp).padding(top = 20.dp).fillMaxWidth(), style = LocalTypography.current.caption, color = colors.textSecondary)
        // The advertiser name is shown as given, with no fallback, so an empty string leaves a
        // blank line under the caption.
        Text(text = advertiser, modifier = Modifier.padding(horizontal = 20.dp).padding(top = 4.dp).fillMaxWidth(), style = LocalTypography.current.body, color = colors.textSecondary)
        // The background comes before the padding in the chain, so the secondary colour fills the
        // whole button area, including the 20 dp margins around it.
        AppButton(modifier = Modifier.fillMaxWidth().background(colors.backgroundSecondary).padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp), text = strings.advertisementButtonText, onClick = onClick)
    }
}

/*
 * Renders a rounded surface card with a section title and a full-width action button beneath it.
 * The button's click goes straight to the caller's onClick, and all the text comes from the
 * localized strings.
 */
package promo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.ui.composables.primitive.PaddedButton
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

@Composable
fun SectionRow(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The bottom padding is 16dp against 12dp on top, and the button adds its own 12dp gap below
    // the title.
    Column(
        modifier = modifier
            .background(
                LocalAppColors.current.surface,
                LocalAppShapes.current.shapeMd
            )
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Filling the width keeps the title start-aligned even though the Column centers its
        // children horizontally.
        Text(
            text = LocalAppStrings.current.sectionTitle,
            modifier = Modifier.fillMaxWidth(1f),
            style = LocalAppTypography.current.title,
            color = LocalAppColors.current.titleText
        )
        PaddedButton(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = 12.dp),
            label = LocalAppStrings.current.sectionAction,
            onClick = onClick
        )
    }
}

/*
 * Draws a centered error screen with a title, a description and a refresh button. Text, colors and
 * type styles come from the app's composition locals, so they follow whatever those locals provide
 * where this is called. The caller supplies the modifier and the action run on refresh.
 */
package app.certificate.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.composables.primitive.PaddedButton

@Composable
fun ErrorState(modifier: Modifier, onRefreshClick: () -> Unit) {
    // Only horizontal centering is set here; size and vertical placement come entirely from the
    // passed modifier.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Text(
                text = LocalAppStrings.current.errorTitle,
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.titleStyle,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = LocalAppStrings.current.errorDescription,
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.bodyStyle,
            )
            Spacer(modifier = Modifier.height(24.dp))
            PaddedButton(
                label = LocalAppStrings.current.refresh,
                onClick = onRefreshClick
            )
        }
    )
}

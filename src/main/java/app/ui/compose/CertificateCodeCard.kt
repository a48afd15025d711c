/*
 * Lays out one bordered row: a weighted column with a label and either a spinner or selectable
 * code text, then an optional tappable share icon. Colors, shapes and text styles all come from
 * the app's composition locals, so the card follows whatever theme the caller provides.
 */
package app.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.R

/**
 * A bought certificate's code in a bordered card (selectable, under the "Номер сертификата" label),
 * a spinner while [isLoading]; with [showShare] a share icon passes the code to [onShareClick].
 */
@Composable
fun CertificateCodeCard(
    modifier: Modifier,
    code: String,
    isLoading: Boolean,
    showShare: Boolean,
    onShareClick: (String) -> Unit,
) {
    val colors = LocalAppColors.current
    // The border is drawn before the 16 dp padding, so the padding sits inside the outline, and
    // the row fills the full width it is given.
    Row(
        modifier = modifier.fillMaxWidth().border(1.dp, colors.border, LocalAppShapes.current.small).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the column all the width the share icon leaves, which pushes the icon to
        // the row's end.
        androidx.compose.foundation.layout.Column(Modifier.weight(1f)) {
            Text(AppStrings.certificateNumberLabel, color = colors.hintText, style = LocalAppTypography.current.caption)
            // While loading, the code text is not composed at all, so the code is not shown even
            // when the caller already passes one.
            if (isLoading) {
                CircularProgressIndicator(Modifier.padding(top = 4.dp))
            } else {
                // SelectionContainer lets the user long-press to select and copy the code.
                SelectionContainer { Text(code, color = colors.primaryText, style = LocalAppTypography.current.title) }
            }
        }
        if (showShare) {
            // The 8 dp start gap lies outside the tap target, since padding is applied before
            // clickable.
            Icon(
                painterResource(R.drawable.ic_share_24),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp).clickable { onShareClick(code) },
                tint = colors.brand,
            )
        }
    }
}

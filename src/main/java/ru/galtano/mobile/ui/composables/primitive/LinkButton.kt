/*
 * A TextButton holding only a Text in the theme's brand colour and body typography. The click and
 * the caller's modifier go straight to the TextButton.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography

/** A text-only button in the brand colour (a link-looking action). */
@Composable
fun LinkButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text, color = LocalAppColors.current.brand, style = LocalAppTypography.current.body)
    }
}

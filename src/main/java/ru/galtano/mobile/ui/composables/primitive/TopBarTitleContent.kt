/*
 * Renders a start-aligned top bar title in the topBarTitle style, taking the row's leftover width
 * through weight(1f). Unlike TopBarTitleText, it sets no padding, line limit or ellipsis.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.ui.sizing.LocalAppTypography

@Composable
fun RowScope.TopBarTitleContent(text: String, color: Color) {
    Text(
        text = text,
        modifier = Modifier.weight(1f),
        color = color,
        textAlign = TextAlign.Start,
        style = LocalAppTypography.current.topBarTitle
    )
}

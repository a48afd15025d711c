/*
 * Renders a start-aligned top bar title in a Row, using the topBarTitle style by default. Text
 * longer than maxLines lines ends in an ellipsis, and maxLines has no default, so every caller
 * must pass it.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle
import app.ui.sizing.LocalAppTypography

@Composable
fun RowScope.TopBarTitleText(
    title: String,
    color: Color,
    style: TextStyle = LocalAppTypography.current.topBarTitle,
    maxLines: Int,
) {
    // weight(1f) gives the text the width the row's other children leave. Because padding comes
    // after weight, the 16 dp start inset is taken from inside that width.
    Text(
        text = title,
        modifier = Modifier
            .weight(1f)
            .padding(start = 16.dp),
        color = color,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style
    )
}

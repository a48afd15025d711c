/*
 * Draws one row of a fixed icon followed by a message, both tinted with the caller's colour. The
 * text gets whatever width is left after the icon and an 8.dp gap.
 */
package app.delivery.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppTypography as LocalTypography

/**
 * Единый Composable для строки с подсветкой.
 *
 * @param modifier Top-level modifier для всей строки.
 * @param color    Цвет текста и иконки.
 * @param text     Само сообщение.
 */
object ColoredTextRow {

    @Composable
    fun showColoredText(
        modifier: Modifier,
        color: Color,
        text: String
    ) {
        Row(
            modifier = modifier
        ) {
            // The Row keeps its default top alignment, so the 2.dp top padding shifts the icon
            // down to sit level with the first line of text.
            Icon(
                painter = painterResource(id = R.drawable.ic_delivery),
                contentDescription = null,
                tint = color,
                modifier = Modifier.padding(top = 2.dp)
            )

            Spacer(modifier = Modifier.width(8.dp))

            // weight(1f) lets the text take the remaining width and wrap inside it, instead of
            // widening the row past what modifier allows.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = color,
                style = LocalTypography.current.textStyleC
            )
        }
    }
}

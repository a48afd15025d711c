/*
 * Renders annotated text and, on a tap, passes the string item of the first annotation covering
 * the tapped character to onClick.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

@androidx.compose.runtime.Composable
fun IconButton(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    maxLines: Int = 2,
    overflow: Int = Int.MAX_VALUE,
    typography: TextStyle,
    onClick: (String) -> Unit,
) {
    ClickableText(
        text = text,
        modifier = modifier,
        style = typography,
        maxLines = maxLines,
        onClick = { position ->
            text.getStringAnnotations(position, position).firstOrNull()?.let { annotation ->
                onClick(annotation.item)
            }
        },
    )
}

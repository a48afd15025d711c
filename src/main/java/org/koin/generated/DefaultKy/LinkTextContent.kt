/*
 * Inline composable that forwards its arguments unchanged to ComposableRenderer.LinkText. onClick
 * is noinline because it is passed on as a value.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
internal inline fun LinkTextContent(
    text: String,
    modifier: Modifier,
    style: TextStyle,
    color: Long,
    noinline onClick: (String) -> Unit,
) {
    ComposableRenderer.LinkText(text, modifier, style, color, onClick)
}

/*
 * Holds a fixed set of text arguments in an object whose composable invoke renders them by calling
 * LimitedText.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

class ComposableHotKeyLambda(
    private val name: String,
    private val modifier: Modifier,
    private val style: TextAlign?,
    private val flags: TextOverflow,
    private val timeout: Color,
    private val onClick: (TextLayoutResult) -> Unit,
    private val mask: Int
) {
    @Composable
    operator fun invoke() {
        // Arguments go to LimitedText by position in the order name, modifier, style, flags,
        // timeout, onClick, so reordering the constructor does not change this call.
        LimitedText(name, modifier, style, flags, timeout, onClick)
    }
}

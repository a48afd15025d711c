/*
 * Holds a label, modifier, style, flags, timeout and click callback, and when invoked inside
 * composition renders them through TextComposables.LimitedText.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class ComposableHotKeyLambda(
    private val name: String,
    private val modifier: Modifier,
    private val style: TextStyle,
    private val flags: Int,
    private val timeout: Long,
    private val onClick: (String) -> Unit,
    private val mask: Int
) {
    @Composable
    operator fun invoke() {
        TextComposables.LimitedText(name, modifier, style, flags, timeout, onClick)
    }
}

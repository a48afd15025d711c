/*
 * Forwards the text, modifier, font size, line count and color unchanged to IndexedText, passing
 * the current composer and two zero arguments explicitly.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Composable
fun TextComposable3(
    value: String,
    modifier: Modifier,
    fontSize: Int,
    lines: Int,
    color: Long
) {
    TextComposablesCalls.IndexedText(
        value,
        modifier,
        fontSize,
        lines,
        color,
        currentComposer, 0, 0
    )
}

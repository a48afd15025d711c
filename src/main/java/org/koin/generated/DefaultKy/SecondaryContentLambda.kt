/*
 * Wraps four values in a composable function object whose invocation renders DualColorText with
 * them, in the order title, iconModifier, startOffset, endOffset.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

private class SecondaryContentLambda(private val title: String, private val iconModifier: Modifier, private val startOffset: Color, private val endOffset: TextUnit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DualColorText(title, iconModifier, startOffset, endOffset)
    }
}

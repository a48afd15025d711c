/*
 * Holds a title, a modifier and two Long offsets, and when invoked as a composable passes them in
 * order to TextComposables.DualColorText.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class SecondaryContentLambda(private val title: String, private val iconModifier: Modifier, private val startOffset: Long, private val endOffset: Long) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextComposables.DualColorText(title, iconModifier, startOffset, endOffset)
    }
}

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

internal class BoldTextContentLambda(
    private val text: String,
    private val modifier: Modifier,
    private val delayMillis: Long
) : @Composable () -> Unit {

    /**
     * Text, modifier and delayMillis (BoldText's packed colour) are fixed at construction, so each call
     * draws the same bold text.
     */
    @Composable
    override operator fun invoke() {
        TextComposablesCalls.BoldText(text, modifier, delayMillis, currentComposer, 0, 0)
    }
}

/*
 * A composable function object that draws the title text with the text, modifier and color it was
 * created with, each time it is invoked.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Recomposes [TextComposables.TitleText] with the captured arguments.
 */
internal class BubbleHeaderContent(
    private val text: String,
    private val modifier: Modifier,
    private val color: Long,
) : Function0<Unit> {
    @Composable
    override fun invoke() {
        TextComposables.TitleText(text, modifier, color)
    }
}

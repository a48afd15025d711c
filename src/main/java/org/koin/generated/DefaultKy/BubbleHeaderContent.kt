/*
 * Holds text, a modifier and a Long color, and draws TitleText with them, turning the Long into a
 * Color on each composition.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Recomposes [TitleText] with the captured arguments.
 */
internal class BubbleHeaderContent(
    private val text: String,
    private val modifier: Modifier,
    private val color: Long,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TitleText(text, modifier, Color(color))
    }
}

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/**
 * Kotlin form of the lowered RestartPromptContent.drawRestartPrompt (WebPage calls it with a theme
 * colour and two listeners): the default modifier and the back arrow are used.
 */
@Composable
fun RestartPromptContent.drawRestartPrompt(
    backgroundColor: Color,
    closeButtonListener: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    drawRestartPrompt(backgroundColor.value.toLong(), closeButtonListener, onRefreshClick, null, true, currentComposer, 0, 0x18)
}

/*
 * Captures the arguments of drawRestartPrompt so that the call can be replayed later as a function
 * of a composer and an int.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils
import org.koin.generated.DefaultKy.RestartPromptContent.drawRestartPrompt

class WebViewSsoRenderer(
    val color: Long,
    val bodyContent: () -> Unit,
    val headerContent: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument passed in is ignored, and the stored changed flags get their lowest
        // bit set before ComposeUtils updates them.
        drawRestartPrompt(color, bodyContent, headerContent, modifier, enabled, composer, ComposeUtils.updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}

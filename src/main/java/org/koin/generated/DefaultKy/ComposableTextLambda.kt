/*
 * Replays a PlaceholderText call with its captured text, modifier and default value each time it
 * is invoked with a composer.
 */
package org.koin.generated.DefaultKy

import app.ui.lambdas.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ComposableTextLambda(
    val text: String,
    val modifier: Modifier,
    val changed: Int,
    val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        RestartLambdaCalls.PlaceholderText(
            text,
            modifier,
            composer,
            ComposeUtils.updateChangedFlags(changed or 0x1),
            default
        )
    }
}

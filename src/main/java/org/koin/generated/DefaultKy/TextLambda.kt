/*
 * Restart lambda that re-runs TextComposablesCalls.FooterText with the captured text, modifier and
 * defaults.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Лямбда перезапуска для [FooterText].
 *
 * @param text Текст для [FooterText].
 */
internal class TextLambda(
    private val text: String,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed1: Int,
    ) {
        // changed1 is unused. The captured changed gets its lowest bit set before
        // updateChangedFlags.
        TextComposablesCalls.FooterText(text, modifier, composer, updateChangedFlags(changed or 1), defaults)
    }
}

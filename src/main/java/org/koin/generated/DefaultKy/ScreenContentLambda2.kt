/*
 * Holds the arguments of one TextItemRenderer.render call so that the call can be replayed with a
 * new Composer.
 */
package org.koin.generated.DefaultKy

import app.ui.lambdas.ComposeUtils
import androidx.compose.runtime.Composer
import s0.w_2

// Лямбда перекомпозиции: повторно вызывает TextItemRenderer.render с сохранёнными аргументами
class ScreenContentLambda2(@JvmField val state: ELKHotKey, @JvmField val modifier: androidx.compose.ui.Modifier, @JvmField val duration: Long, @JvmField val theme: w_2, @JvmField val content: Function2<Composer, Int, Unit>, @JvmField val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The incoming force value is ignored; the stored flags get their lowest bit set before
        // updateChangedFlags.
        TextItemRenderer.render(state, modifier, duration, theme, content, composer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}

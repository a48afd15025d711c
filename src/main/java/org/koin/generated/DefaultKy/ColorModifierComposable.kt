package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils

/**
 * Повторный вызов [LoadingIndicatorKt.LoadingIndicator] с сохранёнными аргументами.
 */
public class ColorModifierComposable(
    val changedBits: Int,
    val defaultBits: Int,
    val color: Long,
    val modifier: Modifier,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // LoadingIndicator takes the flags first and modifier after composer; keep this argument order.
        LoadingIndicatorKt.LoadingIndicator(
            ComposeUtils.updateChangedFlags(changedBits or 1),
            defaultBits,
            color,
            composer,
            modifier,
        )
    }
}

/*
 * Repeats NestedContentRenderer.render for a ChipMediumData and its nested content lambda. No
 * default mask is stored or passed.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeUtils

/**
 * Повторный вызов [NestedContentRenderer.render] с сохранёнными аргументами.
 */
public class NestedContentComposable(
    val holder: ChipMediumData,
    val content: Function2<Composer, Int, Unit>,
    val changedBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored changedBits has its lowest bit set, for example 2 becomes 3, before going
        // through updateChangedFlags.
        NestedContentRenderer.render(
            holder,
            content,
            composer,
            ComposeUtils.updateChangedFlags(changedBits or 1),
        )
    }
}

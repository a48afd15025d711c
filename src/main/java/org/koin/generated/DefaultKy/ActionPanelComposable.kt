/*
 * Stores the arguments of one ActionPanelRenderer.render call so that call can be repeated as a
 * (Composer, Int) function. Each invoke passes the same callbacks, modifier and default bits, with
 * the composer it is given.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils

/**
 * Повторный вызов [ActionPanelRenderer.render] с сохранёнными аргументами.
 */
public class ActionPanelComposable(
    val onCancel: () -> Unit,
    val onConfirm: () -> Unit,
    val modifier: Modifier,
    val changedBits: Int,
    val defaultBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags come from the stored changedBits, not the incoming changed value: "or 1" sets
        // the lowest bit (0 becomes 1, 6 becomes 7) before ComposeUtils.updateChangedFlags
        // receives them.
        ActionPanelRenderer.render(
            onCancel,
            onConfirm,
            modifier,
            composer,
            ComposeUtils.updateChangedFlags(changedBits or 1),
            defaultBits,
        )
    }
}

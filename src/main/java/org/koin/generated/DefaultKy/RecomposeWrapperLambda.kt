/*
 * Keeps ElkSpaceContent's content, modifier, optional click handler and flags so each invoke
 * repeats the call with the given Composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils

/**
 * Arity:2 - Re-invokes [ElkSpaceContent] with the captured arguments on recomposition
 */
class RecomposeWrapperLambda(
    private val content: ElkUserInfoMini,
    private val modifier: Modifier,
    private val onClick: ((ElkUserInfoMini, Click) -> Unit)?,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // p2 is unused; changed has its lowest bit forced on before
        // ComposeUtils.updateChangedFlags.
        PanelRestartCalls.ElkSpaceContent(
            content,
            modifier,
            onClick,
            p1,
            ComposeUtils.updateChangedFlags(changed or 1),
            defaultFlags
        )
    }
}

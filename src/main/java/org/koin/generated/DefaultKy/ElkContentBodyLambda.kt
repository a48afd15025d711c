/*
 * Wraps a call to ElkCardCalls.ElkContentBody as a (Composer, Int) function, so the card arguments
 * captured at construction are replayed with whichever Composer invokes it.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils.updateChangedFlags

internal class ElkContentBodyLambda(
    private val card: ELKInfoCard?,
    private val key: Long,
    private val elkContent: ((Click, ELKInfoCard) -> Unit)?,
    private val modifier: Modifier,
    private val onAction: Function1<Any,Unit>,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The incoming Int is ignored; the captured changed value, with bit 1 set, goes through
        // updateChangedFlags instead.
        ElkCardCalls.ElkContentBody(
            card,
            key,
            elkContent,
            modifier,
            onAction,
            p1,
            updateChangedFlags(changed or 1),
            defaults,
        )
    }
}

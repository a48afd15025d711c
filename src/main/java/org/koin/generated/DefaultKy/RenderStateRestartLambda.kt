/*
 * Re-invokes renderState with the captured timeout and action whenever Compose restarts this
 * group, passing along the stored flags.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer

class RenderStateRestartLambda(
    val actionTimeout: Long,
    val action: Function0<Unit>,
    val flags: Int,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, restartFlags: Int) {
        // The flags get their lowest bit set before updateChangedFlags, so 6 becomes 7.
        StateContentCalls.renderState(
          actionTimeout,
          action,
          composer,
          app.ui.lambdas.ComposeUtils.updateChangedFlags(flags or 0b0001)
        )
    }
}

/*
 * Replays StatusCardComponents.StatusIndicator with the captured details, amountMillis and enabled
 * values. The stored flags, with bit 0 set, pass through ComposeUtils.updateChangedFlags instead
 * of the changed argument received at call time.
 */
package org.koin.generated.DefaultKy

import app.ui.lambdas.ComposeUtils
import kotlin.jvm.internal.Lambda

class ComposeDetailsLambda(
    private val details: Click?,
    private val amountMillis: Long,
    private val enabled: Boolean,
    private val flags: Int
) : Lambda<Unit>(2), (androidx.compose.runtime.Composer, Int) -> Unit
{

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int)
    {
        StatusCardComponents.StatusIndicator(
            details,
            amountMillis,
            enabled,
            composer,
            ComposeUtils.updateChangedFlags(flags or 1),
        )
    }
}

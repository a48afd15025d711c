/*
 * Re-invokes ProgressOverlay with captured arguments so the same call can be run again later. The
 * lambda's own changed argument is ignored; instead the stored changedFlags, with bit 0 forced on,
 * go through ComposeUtils.updateChangedFlags, and changedFlags2 is passed unchanged.
 */
package org.koin.generated.DefaultKy

import app.ui.lambdas.ComposeUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ComposeCallLambda(
    private val modifier: androidx.compose.ui.Modifier,
    private val onClick: Function0<Unit>,
    private val label: String,
    private val style: androidx.compose.foundation.layout.Arrangement.Vertical,
    private val changedFlags: Int,
    private val changedFlags2: Int
) : Lambda<Unit>(2), (androidx.compose.runtime.Composer, Int) -> Unit
{

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int)
    {
        // Setting bit 0 before updateChangedFlags means the replayed call never reuses the earlier
        // value of that bit, whatever changedFlags held.
        ProgressOverlay(
            modifier,
            onClick,
            label,
            style,
            composer,
            ComposeUtils.updateChangedFlags(changedFlags or 1),
            changedFlags2
        )
    }
}

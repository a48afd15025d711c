/*
 * A two-argument composable lambda that calls ProgressOverlay again with its captured modifier,
 * onClick, label and style.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ComposeCallLambda(
    private val modifier: androidx.compose.ui.e_2,
    private val onClick: Function0<Unit>,
    private val label: String,
    private val style: C.e_2.l_2,
    private val changedFlags: Int,
    private val changedFlags2: Int
) : Lambda<Unit>(2), (androidx.compose.runtime.i_2, Int) -> Unit
{

    override fun invoke(composer: androidx.compose.runtime.i_2, changed: Int)
    {
        // The changed argument is ignored. changedFlags with its lowest bit set is passed through
        // Al.y_2.r, and changedFlags2 is passed unchanged.
        ProgressOverlay(
            modifier,
            onClick,
            label,
            style,
            composer,
            Al.y_2.r(changedFlags or 1),
            changedFlags2
        )
    }
}

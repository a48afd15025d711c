/*
 * When invoked, hands source.k() to holder.e and only afterwards sets the visible state to true.
 */
package org.koin.generated.DefaultKy

import G.V_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.l0_2

internal class VisibleStateLambda(
    val source: V_2,
    val holder: l0_2,
    val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        holder.e(source.k())
        visibleState.value = true
    }
}

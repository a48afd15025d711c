package org.koin.generated.DefaultKy

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState

internal class VisibleStateLambda(
    val source: PagerState,
    val holder: MutableIntState,
    val visibleState: MutableState<Boolean>
) : () -> Unit {
    /**
     * Passes source.currentPage to holder first, then sets visibleState to true.
     */
    override fun invoke() {
        holder.intValue = source.currentPage
        visibleState.value = true
    }
}

/*
 * Sets the held toggle state to REVERSE, then calls the optional callback with true.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

private class ReverseStateAction(
    private val callback: ((Boolean) -> Unit)?,
    private val stateHolder: MutableState<ToggleState>
) : () -> Unit {
    override fun invoke() {
        stateHolder.value = ToggleState.REVERSE
        callback?.invoke(true)
    }
}

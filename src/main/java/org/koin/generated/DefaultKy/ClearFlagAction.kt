/*
 * Callback that resets a shared Compose boolean state to false when invoked.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class ClearFlagAction(
    private val flag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}

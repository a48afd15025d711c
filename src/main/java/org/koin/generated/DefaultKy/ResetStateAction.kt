/*
 * Sets the shared visibility state to false each time it is invoked.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import kotlin.Unit

class ResetStateAction(val visibleState: MutableState<Boolean>,) : () -> Unit {

    override fun invoke() {
        visibleState.value = false
    }
}

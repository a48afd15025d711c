/*
 * Callback that sets the given visibility state to false each time it is invoked.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class ResetVisibilityAction(val isVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        this.isVisible.value = false
    }
}

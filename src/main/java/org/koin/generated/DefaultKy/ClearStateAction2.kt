/*
 * Resets the wrapped string state to empty each time it runs.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class ClearStateAction2(
    private val gate: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        gate.value = ""
    }
}

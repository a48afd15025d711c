/*
 * Wraps a MutableState<String> as a callback that overwrites its value with each string it
 * receives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class TextStateSetter(
    private val textState: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        textState.value = it
    }
}

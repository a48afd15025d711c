/*
 * Reads the wrapped state's current String on each call.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class StateTextGetter(
    private val s: MutableState<String>,
) : () -> String {
    override fun invoke(): String = s.value
}

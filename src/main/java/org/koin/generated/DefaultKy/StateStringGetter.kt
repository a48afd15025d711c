package org.koin.generated.DefaultKy

import androidx.compose.runtime.State

/**
 * Arity:0 - Returns the current value of the state as a string
 */
class StateStringGetter(
    private val stringState: State<*>
) : () -> String? {
    /**
     * A null value is returned as null; any non-String value throws.
     */
    override fun invoke(): String? {
        return stringState.value as String?
    }
}

/*
 * Passes the result of setCallback for the stored state to the callback.
 */
package org.koin.generated.DefaultKy

class SuspendCallbackInvoker(
    private val callback: (String) -> Unit,
    private val state: String
) {
    suspend operator fun invoke() {
        setCallback(state).also { callback(it) }
    }
}

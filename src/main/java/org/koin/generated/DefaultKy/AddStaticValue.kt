/*
 * Appends value to tokens under the mutex and skips values already present.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.sync.withLock

suspend fun UiStateHolder.addStaticValue(value: String) {
    mutex.withLock {
        if (!tokens.value.contains(value)) {
            tokens.emit(tokens.value + value)
        }
    }

}

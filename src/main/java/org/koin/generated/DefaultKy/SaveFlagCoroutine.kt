/*
 * Sets one flag under the store's mutex and emits a copied map, so the previous state map is never
 * mutated.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.sync.withLock

internal suspend fun ElementStore.saveFlag(
    keyName: String,
    enabled: Boolean,
) {
    mutex.withLock {
        val originalMap = stateFlow.value
        val newMap = MapUtils.copyHashMap(originalMap)
        newMap[keyName] = enabled
        stateFlow.emit(newMap)
    }
}

package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

/**
 * Removes the entry for [key] from the storage's element map while holding the storage lock.
 */
class DeleteElementCoroutine(
    val storage: UiRamStorageImpl,
    val key: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mutex = storage.mutex
        // The lock covers read, copy and emit so concurrent edits cannot overwrite each other;
        // finally releases it even if emit throws.
        mutex.lock(null)
        try {
            // Emits a new map rather than changing the one elements currently holds.
            val linkedHashMap = HashMap(storage.elements.value)
            linkedHashMap.remove(key)
            storage.elements.emit(linkedHashMap)
        } finally {
            mutex.unlock(null)
        }
        // Runs after unlocking; a key that is absent still causes an emit and this log line.
        LogUtils.logInfo("UIRamStorageImpl", "deleteElementDataELK emit link - $key")
    }
}

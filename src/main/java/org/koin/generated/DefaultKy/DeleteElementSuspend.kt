/*
 * Removes one key from an ElementStore's map while holding the store's mutex. It copies the
 * current flow value, deletes the key and emits the copy.
 */
package org.koin.generated.DefaultKy

class DeleteElementSuspend(
    val sourceStorage: ElementStore,
    val link: String
) {
    suspend fun run() {
        val mutex = ElementStore.mutexOf(sourceStorage)
        mutex.lock()
        try {
            val updatedStorage = HashMaps.copy(ElementStore.storageFlow(sourceStorage).value as HashMap<String, Any?>)
            updatedStorage.remove(link)
            val storageFlow = ElementStore.storageFlow(sourceStorage)
            // This emits even when link was absent, so collectors then receive an equal map.
            storageFlow.emit(updatedStorage)
        } finally {
            mutex.unlock()
        }
        LogUtils.logInfo(
            "UIRamStorageImpl",
            "deleteElementErrorELK emit link: String - " + link,
            false,
            12
        )
    }
}

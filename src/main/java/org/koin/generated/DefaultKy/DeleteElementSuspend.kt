package org.koin.generated.DefaultKy

class DeleteElementSuspend(
    val sourceStorage: ElementStore,
    val link: String
) {
    suspend fun run() {
        val mutex = sourceStorage.mutex
        // The lock covers read, edit and emit, so two concurrent deletes cannot emit maps based on
        // the same old value.
        mutex.lock()
        try {
            // The removal is applied to a copy of the error map, then emitted. An absent link
            // still emits.
            val updatedStorage = HashMap(sourceStorage.errors.value)
            updatedStorage.remove(link)
            val storageFlow = sourceStorage.errors
            storageFlow.emit(updatedStorage)
        } finally {
            mutex.unlock()
        }
        // Logging happens after the unlock, so the lock is not held while logging.
        logInfo(
            "UIRamStorageImpl",
            "deleteElementErrorELK emit link: String - " + link,
            false,
            12
        )
    }
}

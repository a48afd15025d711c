package org.koin.generated.DefaultKy

import kotlinx.coroutines.sync.withLock
import sid.sdk.ui.models.root.ELKData

class RootComponentsEmitter(
    private val storage: ElementStore,
    private val link: String,
    private val data: ELKData
) {
    
    suspend fun emit() {
        // Holding storage.mutex across the read, put and emit serialises this update with other
        // writers taking the same lock.
        storage.mutex.withLock {
            val newMap = HashMap(storage.elements.value).apply {
                put(link, data)
            }
            storage.elements.emit(newMap)
        }
        LogUtils.logInfo(tag = "UIRamStorageImpl", message = "setRootUIComponents emit link - $link, data - $data")
    }
}

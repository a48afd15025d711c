package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

/**
 * Emits [property] into the store's flow while holding the store's lock, then logs it.
 */
class PartnerPropertyEmitter(
    val store: ElementStore,
    val property: PartnerProperty
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mutex = store.mutex
        mutex.lock()
        // Because of the finally block, mutex.unlock(null) runs even if emit or the log call throws or
        // the coroutine is cancelled.
        try {
            val mutableSharedFlow = store.partnerProperty
            mutableSharedFlow.emit(property)
            LogUtils.logInfo("UIRamStorageImpl", "setPartnerProperty emit - " + property)
        } finally {
            mutex.unlock(null)
        }
    }
}

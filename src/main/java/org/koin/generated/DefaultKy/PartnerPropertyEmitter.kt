package org.koin.generated.DefaultKy

import me.B_2

/**
 * Emits [property] into the store's flow while holding the store's lock, then logs it.
 */
class PartnerPropertyEmitter(
    val store: ElementStore,
    val property: PartnerProperty
) : suspend (B_2) -> Unit {
    override suspend fun invoke(scope: B_2) {
        val mutex = ElementStore.lockFor(store)
        mutex.a()
        // Because of the finally block, mutex.d(null) runs even if emit or the log call throws or
        // the coroutine is cancelled.
        try {
            val mutableSharedFlow = ElementStore.dragStateOf(store)
            mutableSharedFlow.emit(property)
            LogUtils.logInfo("UIRamStorageImpl", "setPartnerProperty emit - " + property)
        } finally {
            mutex.d(null)
        }
    }
}

/*
 * Suspend block that records whether a link has a root UI error. Under the holder's mutex it
 * copies the errors map, puts the entry and emits the copy, then logs after unlocking.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

public class RootUiErrorEmitter(
    public val sourceHolder: UiStateHolder,
    public val link: String,
    public val error: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mutex = sourceHolder.mutex
        mutex.lock(null)
        try {
            val stateFlow = sourceHolder.errors
            val updatedMap = HashMap(
                stateFlow.value as HashMap<String, Boolean>,
            )
            updatedMap.put(link, error)
            stateFlow.emit(updatedMap)
        } finally {
            // In finally, so the mutex is released even when emit throws or the coroutine is
            // cancelled.
            mutex.unlock(null)
        }
        LogUtils.logInfo(
            tag = "UIRamStorageImpl",
            message = "setRootUIError emit link: String - $link, isError: Boolean - $error",
        )
    }
}

/*
 * Suspend block that records whether a root link is in error. Between mutex.a(null) and
 * mutex.d(null) it copies the holder's map, sets link to error, and emits the copy. It logs after
 * mutex.d runs.
 */
package org.koin.generated.DefaultKy

import me.B_2

public class RootUiErrorEmitter(
    public val sourceHolder: UiStateHolder,
    public val link: String,
    public val error: Boolean,
) : suspend (B_2) -> Unit {
    override suspend fun invoke(scope: B_2) {
        val mutex = sourceHolder.mutexOf()
        mutex.a(null)
        try {
            val stateFlow = sourceHolder.stateFlowOf()
            // The copy leaves the current value untouched. If link already maps to the same error
            // value, the new map equals the old one and StateFlow does not deliver it again.
            val updatedMap = MapUtils.copyHashMap(
                stateFlow.value as HashMap<String, Boolean>,
            )
            updatedMap.put(link, error)
            stateFlow.emit(updatedMap)
        } finally {
            mutex.d(null)
        }
        LogUtils.logInfo(
            tag = "UIRamStorageImpl",
            message = "setRootUIError emit link: String - $link, isError: Boolean - $error",
        )
    }
}

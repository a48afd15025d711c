package org.koin.generated.DefaultKy

/**
 * Suspends while emit waits on defaultStandFlow, so it must be called from a coroutine.
 */
internal suspend fun StandStorage.emitStand(oidcStand: Stand) {
    defaultStandFlow.emit(oidcStand)
}

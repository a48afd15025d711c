/*
 * Two suspend helpers that push a value into a flow: the class emits its stored visibility into
 * `ConfigStore.flow`, and emitStand sends a stand into `defaultStandFlow`.
 */
package org.koin.generated.DefaultKy

internal class FlowEmitSuspendLambda(
    private val state: ConfigStore,
    private val visible: Boolean
) {
    suspend fun invokeSuspend() {
        state.flow.emit(visible)
    }
}

internal suspend fun StandStorage.emitStand(oidcStand: Stand) {
    defaultStandFlow.emit(oidcStand)
}

package org.koin.generated.DefaultKy

internal class FlowEmitSuspendLambda(
    private val state: ConfigStore,
    private val visible: Boolean
) {
    suspend fun invokeSuspend() {
        // emit is a suspend call, so this must run inside a coroutine and may wait on the flow.
        state.flow.emit(visible)
    }
}

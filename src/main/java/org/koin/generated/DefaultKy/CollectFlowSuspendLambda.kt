/*
 * Passes the given WebLinkEvent on to the receiver store's eventFlow through emit, which is a
 * suspending call.
 */
package org.koin.generated.DefaultKy

suspend fun WebLinkStore.collectFlowSuspendLambda(value: WebLinkEvent) {
    eventFlow.emit(value)
}

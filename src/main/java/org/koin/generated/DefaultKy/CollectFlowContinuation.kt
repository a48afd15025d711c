/*
 * Collects the view model's storage flow into a StopFlagCollector built from it.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectFlow(received: ElkUiViewModel) {
    (received.uiStorage as UiStorageImpl).flow
        .collect(StopFlagCollector(received))
}

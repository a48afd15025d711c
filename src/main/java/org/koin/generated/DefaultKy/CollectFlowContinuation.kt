/*
 * Suspends while the view model's storage flow is collected through a StopFlagCollector.
 */
package org.koin.generated.DefaultKy

import me.B_2

/**
 * The hard cast throws ClassCastException unless uiStorage is a UiStorageImpl.
 */
suspend fun B_2.collectFlow(received: ElkUiViewModel) {
    (received.uiStorage as UiStorageImpl).flow
        .collect(StopFlagCollector(received))
}

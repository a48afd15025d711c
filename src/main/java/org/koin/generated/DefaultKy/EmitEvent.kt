/*
 * Pushes one ELKEvents value into an EventTracker's eventFlow, suspending for as long as that emit
 * does.
 */
package org.koin.generated.DefaultKy

import sid.sdk.elk.utils.events.ELKEvents

internal suspend fun EventTracker.emitEvent(event: ELKEvents) {
    eventFlow.emit(event)
}

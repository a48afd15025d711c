/*
 * A suspending action that emits a click event carrying eventName into the tracker's event flow,
 * ignoring the scope it receives.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import sid.sdk.elk.utils.events.ELKEvents

class ClickEventEmitter(val eventHolder: EventTracker, val eventName: String) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    eventHolder.eventFlow.emit(ELKEvents.ClickELK(eventName))
  }
}

/*
 * Emits ShowWidgetELK for the widgetId fixed at construction into eventFlow; show suspends while
 * emit does.
 */
package org.koin.generated.DefaultKy

import sid.sdk.elk.utils.events.ELKEvents

class ShowWidgetCoroutine(
    private val eventBusHolder: EventTracker,
    private val widgetId: String,
) {
    suspend fun show() {
        eventBusHolder.eventFlow.emit(ELKEvents.ShowWidgetELK(widgetId))
    }
}

/*
 * Sends an OpenWidgetELK event built from the widget id and name to the owner's event flow.
 */
package org.koin.generated.DefaultKy

import sid.sdk.elk.utils.events.ELKEvents

class OpenWidgetEventEmitter(private val owner: EventTracker, private val widgetId: String, private val widgetName: String) {
    suspend fun emitOpenWidget() {
        owner.eventFlow.emit(ELKEvents.OpenWidgetELK(widgetId, widgetName))
    }

}

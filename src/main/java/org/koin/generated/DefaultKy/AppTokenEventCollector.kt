package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.FlowCollector
import sid.sdk.app_token.utils.events.AppTokenEvents

internal class AppTokenEventCollector(
    private val onEvent: (AppTokenEvents) -> Unit
) : FlowCollector<WebLinkEvent> {

    /**
     * This when is an expression with no else, so a new WebLinkEvent must be mapped here before
     * it compiles; links and check requests end without an event.
     */
    override suspend fun emit(value: WebLinkEvent) {
        // Диспатчим нужное действие
        val eventType = when (value) {
            // Several states collapse into one event; for example, three outage states all map to
            // ServiceNotAvailable.
            TokenSuccess, TokenReceived -> AppTokenEvents.Success
            TokenValid -> AppTokenEvents.IsValid

            TokenExpired -> AppTokenEvents.HasExpire
            TokenServiceError, TokenBackendError -> AppTokenEvents.ServiceError
            ServiceOffline, ServiceUnreachable, ServiceUnavailable -> AppTokenEvents.ServiceNotAvailable
            LinkNotValid -> AppTokenEvents.LinkIsNotValid
            ReloginRequired -> AppTokenEvents.RequireRelogin
            // Links and check requests are not app-token states.
            is OpenLink, AppTokenEvent.REQUEST_CHECK -> return
        }

        onEvent(eventType)
    }
}

package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.FlowCollector
import sid.sdk.app_token.utils.events.AppTokenEvents

internal class AppTokenEventCollector(
    private val onEvent: (AppTokenEvents) -> Unit
) : FlowCollector<WebLinkEvent> {

    /**
     * This when is an expression with no else, so a new WebLinkEvent must be mapped here before
     * it compiles.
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
        }

        onEvent(eventType)
    }
}

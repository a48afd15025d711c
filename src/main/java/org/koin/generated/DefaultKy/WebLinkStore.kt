/*
 * Keeps the current link and a stream of one-off web link events for other code to observe. Every
 * write is launched on the I/O scope of the injected coroutineScopes, so callers never suspend.
 * sendEvent and openLink both feed the same shared flow, while setWebLink replaces the value
 * exposed through currentLinkView.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class WebLinkStore(
    private val coroutineScopes: CoroutineScopes,
) : LinkStorage {
    /**
     * Built with no replay or buffer, so an event emitted while nothing collects events is not
     * kept for later collectors.
     */
    internal val eventFlow = MutableSharedFlow<WebLinkEvent>()
    val events = eventFlow

    internal val currentLink = MutableStateFlow<LinkModel?>(null)
    val currentLinkView = currentLink

    private val linkState = MutableStateFlow<Float?>(null)
    val linkStateView = linkState

    fun sendEvent(event: WebLinkEvent) {
        coroutineScopes.ioScope.launch {
            eventFlow.emit(event)
        }
    }

    fun setWebLink(link: LinkModel) {
        logInfo("ATRamStorage", "setWebLink - ${link.webLink}")

        coroutineScopes.ioScope.launch {
            currentLink.emit(link)
        }
    }

    fun openLink(link: String, colorRes: Int?) {
        coroutineScopes.ioScope.launch {
            eventFlow.emit(OpenLink(link, colorRes))
        }
    }
}

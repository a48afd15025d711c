/*
 * Publishes a single VPN_WARNING event through the shared EventHub channel.
 */
package app.flows

internal class VpnWarningEmitter(
    private val manager: EventHub
    ) {
    suspend fun sendShowVpnWarningEvent() {
        manager.eventChannel.emit(VpnEvent.VPN_WARNING)
    }
}

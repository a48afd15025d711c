package app.flows

/** The events of the VPN warning stream (EventHub): the backend refused a request as from a VPN. */
enum class VpnEvent {
    VPN_WARNING,
}

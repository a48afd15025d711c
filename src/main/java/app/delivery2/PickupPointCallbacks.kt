package app.delivery2

import app.pickup.PickupPoint

/**
 * Every constructor handler defaults to a no-op; pass only those needed.
 */
class PickupPointCallbacks(
    val onRefreshClick: () -> Unit = {},
    val onPickupMethodClick: (PickupPoint) -> Unit = {},
    val onSelectPickupOnMapClick: (PickupPoint) -> Unit = {},
    val reportRocketInfoBannerClick: () -> Unit = {},
) {
    val onPickupPointSelected: (PickupPoint) -> Unit = {}
}

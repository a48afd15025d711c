/*
 * Bundles pickup point handlers, each defaulting to a no-op; onPickupPointSelected is declared in
 * the body, so callers cannot supply it.
 */
package app.delivery2

import pickup.ui.PickupPointUi

class PickupPointCallbacks(
    val onRefreshClick: () -> Unit = {},
    val onPickupMethodClick: (PickupPointUi) -> Unit = {},
    val onSelectPickupOnMapClick: (PickupPointUi) -> Unit = {},
    val reportRocketInfoBannerClick: () -> Unit = {},
) {
    val onPickupPointSelected: (PickupPointUi) -> Unit = {}
}

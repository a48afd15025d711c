package common

import ru.galtano.mobile.ui.featureScreens.reservationMapV2.base.BaseComposeMapFragment

/**
 * The camera listener the reservation map fragment builds (kind 1). Nothing registers it on a map
 * and the map stand-in has no camera listeners, so it holds only its fragment and kind.
 */
class CameraMoveListener(
    val fragment: BaseComposeMapFragment<*, *>,
    val kind: Int,
)

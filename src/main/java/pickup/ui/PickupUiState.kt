package pickup.ui

import app.errors.ParsedError
import app.points.PointList

/** The pickup tab of the delivery choice screen (SelectDeliveryStateMapper). */
data class PickupUiState(
    val isLoading: Boolean,
    val isPointsLoading: Boolean,
    val error: ParsedError?,
    val methods: List<PickupPointUi>,
    val isPreorder: Boolean,
    val points: PointList,
)

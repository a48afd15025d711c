/*
 * Three delivery display states: loading, empty, or delivery types with optional loaded retail
 * stats.
 */
package app.product.ui

import app.product.actions.RetailStatsState
import domain.DeliveryType

sealed class DeliveryState {
    object Loading : DeliveryState()
    data class HaveData(val deliveryTypes: List<DeliveryType>, val whereToBuyState: RetailStatsState.Loaded?) : DeliveryState()
    object Empty : DeliveryState()
}

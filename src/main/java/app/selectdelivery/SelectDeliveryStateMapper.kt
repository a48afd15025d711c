package app.selectdelivery

import app.checkout.delivery.MailUiState
import app.delivery.DeliveryType
import utils.orZero
import courier.ui.AvailableDateUi
import courier.ui.CourierUiState
import courier.ui.TimeIntervalUi
import pickup.ui.PickupPointUi
import pickup.ui.PickupUiState
import courier.CourierState
import delivery.MailState
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.mainfeature.model.SelectDeliveryState
import pickup.PickupState
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType

/**
 * Merges the screen state with the three per-method states into one UI state. A method whose state
 * still equals its INITIAL value maps to null.
 */
object SelectDeliveryStateMapper :
    Function4<SelectDeliveryState, CourierState, MailState, PickupState, SelectDeliveryUiState> {
    override fun invoke(
        state: SelectDeliveryState,
        courier: CourierState,
        mail: MailState,
        pickup: PickupState
    ): SelectDeliveryUiState {
        val isLoading = state.isLoading

        val error = state.error

        val cityTitle = "${state.location?.cityName}, ${state.location?.regionName}"

        // UNKNOWN groups are dropped here, so they never count toward the single-method check
        // below.
        val methods = state.deliveryGroups.filterNot { it.type == DeliveryType.UNKNOWN }
        // With exactly one method, only that cell is shown, and it is both selected and enabled
        // whatever selectedType is. Otherwise all three cells are listed in the fixed order
        // Pickup, Courier, Mail. Each cell is enabled only if a group of its type exists. Zero
        // methods also takes this branch and gives three disabled cells.
        val methodTitles = if (methods.size == 1) when (methods.first().type) {
            DeliveryType.COURIER -> listOf(CellItem.Courier(true, true))

            DeliveryType.MAIL -> listOf(CellItem.Mail(true, true))

            DeliveryType.PICKUP -> listOf(CellItem.Pickup(true, true))

            // The filter makes this branch unreachable, but the when needs it to be exhaustive.
            DeliveryType.UNKNOWN -> emptyList()
        }   else {
            listOf(
                CellItem.Pickup(state.selectedType == DeliveryType.PICKUP, methods.any { it.type == DeliveryType.PICKUP }),
                CellItem.Courier(state.selectedType == DeliveryType.COURIER, methods.any { it.type == DeliveryType.COURIER }),
                CellItem.Mail(state.selectedType == DeliveryType.MAIL, methods.any { it.type == DeliveryType.MAIL }),
            )
        }

        val courierTitle = courier.takeIf { it != CourierState.INITIAL }?.let { courierState ->
            CourierUiState(
                courierState.isLoading,
                state.isAuthorized,
                courierState.error,
                courierState.address?.fullAddress().orEmpty(),
                courierState.isAddressConfirmed,
                courierState.apartment,
                courierState.comment,
                courierState.isPrivateHouse,
                courierState.dates.map { date -> AvailableDateUi(date == courierState.selectedDate, date) },
                courierState.timeIntervals[courierState.selectedDate]?.map { ti ->
                    TimeIntervalUi(
                        courierState.selectedDate,
                        ti.id,
                        ti.id == courierState.selectedInterval.id,
                    )
                } ?: emptyList(),
                courierState.deliveryCost,
            )
        }

        val mailTitle = mail.takeIf { it != MailState.INITIAL }?.let { mailState ->
            MailUiState(
                state.isAuthorized,
                mailState.error,
                mailState.address?.fullAddress().orEmpty(),
                mailState.isAddressConfirmed,
                mailState.index,
                mailState.recipientName,
                mailState.deliveryDate,
                mailState.deliveryCost,
                mailState.isLoading,
            )
        }

        // Both pickup cells are always built. If store or pickupPoint is null, its second flag is
        // false and its distance falls back to zero through orZero.
        val pickupTitle = pickup.takeIf { it != PickupState.INITIAL }?.let { pState->
           PickupUiState(
               pState.isLoading,
               pState.isPointsLoading,
               pState.error,
               listOf(
                  PickupPointUi.Store(
                      pState.type == PickupType.STORE,
                      pState.store != null,
                      !pState.isLoading,
                      pState.store?.point,
                      pState.store?.bitmap,
                      pState.store?.distance.orZero(),
                  ),
                  PickupPointUi.Point(
                      pState.type == PickupType.PICKUP_POINT,
                      pState.pickupPoint != null,
                      !pState.isLoading,
                      pState.pickupPoint?.point,
                      pState.pickupPoint?.bitmap,
                      pState.pickupPoint?.distance.orZero(),
                  ),
               ),
               state.isAuthorized,
               pState.mapSettings,
            )
        }

        // This reads the raw states, not the UI states above, so it applies even when the matching
        // UI state is null. UNKNOWN is never enabled.
        val isActionEnabled = when (state.selectedType) {
            DeliveryType.COURIER -> {
                !courier.isLoading &&
                        courier.isAddressConfirmed &&
                        courier.deliveryCost != null &&
                        courier.error == null
            }

            DeliveryType.MAIL -> {
                !mail.isLoading &&
                        mail.address != null &&
                        mail.isAddressConfirmed &&
                        mail.recipientName.a.b.isNotBlank() &&
                        mail.deliveryCost != null &&
                        mail.error == null
            }

            DeliveryType.PICKUP -> {
                !pickup.isLoading &&
                        !pickup.isPointsLoading &&
                        pickup.error == null &&
                        (pickup.store != null || pickup.pickupPoint != null) && when (pickup.type) {
                    PickupType.STORE -> pickup.store?.point != null
                    PickupType.PICKUP_POINT -> pickup.pickupPoint?.point != null
                }
            }

            DeliveryType.UNKNOWN -> false
        }

        return SelectDeliveryUiState(
            isLoading = isLoading,
            error = error,
            city = cityTitle,
            methods = methodTitles,
            courier = courierTitle,
            mail = mailTitle,
            pickup = pickupTitle,
            isActionEnabled = isActionEnabled,
        )
    }
}

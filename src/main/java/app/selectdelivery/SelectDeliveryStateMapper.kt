/*
 * Combines the delivery selection state with the courier, mail and pickup sub-states into one UI
 * state for the screen. The main state supplies the loading flag, error, city line, method cells
 * and selected type. Each sub-state becomes its UI block only when it differs from its initial
 * value; otherwise that block is null. Whether the action is enabled depends only on the sub-state
 * that matches the selected type. The mapper keeps no state of its own, so its output depends only
 * on its four arguments.
 */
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
 * Implementing Function4 lets this object be passed as a plain (SelectDeliveryState, CourierState,
 * MailState, PickupState) -> SelectDeliveryUiState function.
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

        // A null location makes both parts interpolate as the text "null", giving "null, null"; a
        // null cityName alone gives "null, <region>".
        val cityTitle = "${state.location?.cityName}, ${state.location?.regionName}"

        // UNKNOWN groups are dropped before counting, so groups [COURIER, UNKNOWN] count as one
        // method.
        val methods = state.deliveryGroups.filterNot { it.type == DeliveryType.UNKNOWN }
        // With exactly one method, only that cell is built and both of its flags are true,
        // whatever selectedType is. The UNKNOWN branch cannot match after filtering, but it keeps
        // the when exhaustive.
        val methodTitles = if (methods.size == 1) when (methods.first().type) {
            DeliveryType.COURIER -> listOf(CellItem.Courier(true, true))

            DeliveryType.MAIL -> listOf(CellItem.Mail(true, true))

            DeliveryType.PICKUP -> listOf(CellItem.Pickup(true, true))

            DeliveryType.UNKNOWN -> emptyList()
        }   else {
            listOf(
                CellItem.Pickup(state.selectedType == DeliveryType.PICKUP, methods.any { it.type == DeliveryType.PICKUP }),
                CellItem.Courier(state.selectedType == DeliveryType.COURIER, methods.any { it.type == DeliveryType.COURIER }),
                CellItem.Mail(state.selectedType == DeliveryType.MAIL, methods.any { it.type == DeliveryType.MAIL }),
            )
        }

        // The block stays null while courier equals CourierState.DEFAULT. A date is marked when it
        // equals selectedDate. Time intervals come only from selectedDate's entry in
        // dateToTimeIntervalsMap, or an empty list if there is none, and each is marked by
        // comparing its time with selectedTimeInterval.time.
        val courierTitle = courier.takeIf { it != CourierState.DEFAULT }?.let { courierState ->
            CourierUiState(
                courierState.isLoading,
                state.isPreorder,
                courierState.error,
                courierState.address?.fullAddress.orEmpty(),
                courierState.isAddressAvailable,
                courierState.apartment,
                courierState.comment,
                courierState.showCommentField,
                courierState.availableDates.mapTo(ArrayList()) { date -> AvailableDateUi(date == courierState.selectedDate, date) },
                courierState.dateToTimeIntervalsMap[courierState.selectedDate]?.map { ti ->
                    TimeIntervalUi(
                        courierState.selectedDate,
                        ti.time,
                        ti.time == courierState.selectedTimeInterval.time,
                    )
                } ?: emptyList(),
                courierState.deliveryCost,
            )
        }

        // Same pattern as the courier block, with MailState.initial as the value that yields null.
        val mailTitle = mail.takeIf { it != MailState.initial }?.let { mailState ->
            MailUiState(
                state.isPreorder,
                mailState.error,
                mailState.address?.fullAddress.orEmpty(),
                mailState.isAddressAvailable,
                mailState.apartment,
                mailState.postalCode,
                date = mailState.date,
                deliveryCost = mailState.deliveryCost,
                isCalculatingDeliveryCost = mailState.isCalculatingDeliveryCost,
            )
        }

        // Both pickup cells are always built. If store or pickupPoint is null, its second flag is
        // false and its lowest delivery cost falls back to zero through orZero.
        val pickupTitle = pickup.takeIf { it != PickupState.INITIAL }?.let { pState->
           PickupUiState(
               pState.isLoadingFullScreen,
               pState.isPointsLoading,
               pState.error,
               listOf(
                  PickupPointUi.Store(
                      pState.selectedTariffType == PickupType.STORE,
                      pState.storeInfo != null,
                      !pState.isLoadingFullScreen,
                      pState.storeInfo?.point,
                      pState.storeInfo?.pointPin,
                      pState.storeInfo?.fromDeliveryCost.orZero(),
                  ),
                  PickupPointUi.Point(
                      pState.selectedTariffType == PickupType.PICKUP_POINT,
                      pState.pickupDetailInfo != null,
                      !pState.isLoadingFullScreen,
                      pState.pickupDetailInfo?.point,
                      pState.pickupDetailInfo?.pointPin,
                      pState.pickupDetailInfo?.fromDeliveryCost.orZero(),
                  ),
               ),
               state.isPreorder,
               pState.points,
            )
        }

        // Reads the raw sub-states rather than the UI blocks built above, so a sub-state still at
        // its initial value is judged by its own fields.
        val isActionEnabled = when (state.selectedType) {
            DeliveryType.COURIER -> {
                // Courier needs no load in progress, an available address, a computed cost and no
                // error.
                !courier.isLoading &&
                        courier.isAddressAvailable &&
                        courier.deliveryCost != null &&
                        courier.error == null
            }

            DeliveryType.MAIL -> {
                // Mail also needs a non-null address and a non-blank postal code; a postal code of
                // "   " keeps the action disabled.
                !mail.isCalculatingDeliveryCost &&
                        mail.address != null &&
                        mail.isAddressAvailable &&
                        mail.postalCode.text.isNotBlank() &&
                        mail.deliveryCost != null &&
                        mail.error == null
            }

            DeliveryType.PICKUP -> {
                // Pickup needs both loads finished, no error, at least one info object, and a
                // point on the info that matches selectedTariffType. For example, STORE with only
                // pickupDetailInfo set gives false.
                !pickup.isLoadingFullScreen &&
                        !pickup.isPointsLoading &&
                        pickup.error == null &&
                        (pickup.storeInfo != null || pickup.pickupDetailInfo != null) && when (pickup.selectedTariffType) {
                    PickupType.STORE -> pickup.storeInfo?.point != null
                    PickupType.PICKUP_POINT -> pickup.pickupDetailInfo?.point != null
                }
            }

            // An unknown type never enables the action.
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

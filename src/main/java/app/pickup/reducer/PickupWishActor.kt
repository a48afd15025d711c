/*
 * Turns each pickup navigation wish into a stream of PickupAction values for PickupEffectReducer,
 * calling CheckoutPresenter for the checkout side effects along the way. Lookups read the store
 * and pickup-point detail info in the current PickupState, except DeliveryInfo, which reads the
 * checkout state held by the presenter. Loads go through loadPickupPoints, are observed on the
 * main thread and are preceded by loading actions. Any load error is turned into a Failed action,
 * so every returned stream ends with an action rather than an error. Cases that cannot go on
 * return initialEffect.
 */
package app.pickup.reducer

import app.delivery.PickupSelection
import app.dispatch.CheckoutPresenter
import app.errors.GenericError
import app.errors.ParsedError
import io.reactivex.Observable
import pickup.PickupAction
import pickup.PickupDetailInfo
import pickup.PickupNavigation
import pickup.PickupState
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType
import scheduling.MainThreadScheduler

class PickupWishActor(
    private val repository: CheckoutPresenter,
) : Function2<PickupState, PickupNavigation, Observable<PickupAction>> {

    /**
     * Shared fallback that emits a single Failed with GenericError.UNKNOWN. The cast widens the
     * element type so it fits every branch's Observable<PickupAction>.
     */
    private val initialEffect = Observable.just(PickupAction.Failed(GenericError.UNKNOWN) as PickupAction)

    override fun invoke(
        state: PickupState,
        wish: PickupNavigation
    ): Observable<PickupAction> {
        val pickupDetailInfo = state.pickupDetailInfo
        val storeInfo = state.storeInfo

        return when(wish){
            is PickupNavigation.Close -> {
                Observable.just(PickupAction.Dismiss)
            }
            is PickupNavigation.Tariff -> {
                val type = wish.pickupType
                val tariffes = when(type){
                    PickupType.STORE -> storeInfo?.tariffes?.map { it.code }
                    PickupType.PICKUP_POINT -> pickupDetailInfo?.tariffes?.map { it.code }
                }
                // Runs as soon as invoke is called, whether or not any tariff codes exist, so the
                // presenter's type changes even when this branch returns initialEffect.
                repository.setPickupType(type)
                tariffes?.let {
                    // The loaded result is discarded and mapped to Toggle(false). The emitted
                    // order is TariffSelected, Toggle(true), then Toggle(false). If the load
                    // errors, Failed takes the place of the last action, and the reducer then
                    // clears isPointsLoading as well.
                    repository.loadPickupPoints(type, tariffes, true, true)
                        .observeOn(MainThreadScheduler.getScheduler())
                        .toObservable()
                        .map { PickupAction.Toggle(false) as PickupAction }
                        .startWith(listOf(
                            PickupAction.TariffSelected(type),
                            PickupAction.Toggle(true)
                        ))
                        .onErrorReturn { throwable ->
                            PickupAction.Failed(throwable as? ParsedError ?: GenericError.UNKNOWN)
                        }
                } ?: initialEffect
            }
            is PickupNavigation.PointDetails -> {
                val selectedItem = wish.point
                val pickupType = wish.pickupType

                // Both lists are searched, but only the one matching pickupType is used. If no
                // tariff code matches, the result is initialEffect and nothing is selected.
                val storeTariff = storeInfo?.tariffes?.find { it.code == selectedItem.deliveryTariffCode }
                val pickupPointTariff = pickupDetailInfo?.tariffes?.find { it.code == selectedItem.deliveryTariffCode }
                val tariff = when (pickupType){
                    PickupType.STORE -> storeTariff
                    PickupType.PICKUP_POINT -> pickupPointTariff
                }

                if (tariff != null) {
                    val bitmaps = repository.pickupStateFor(pickupType).bitmaps
                    val hiodDeliveryServiceInfoBitmap = bitmaps[selectedItem.deliveryServiceInfo?.logoUrl]

                    // The selection is pushed to the presenter at invoke time, not when the
                    // returned Observable is subscribed.
                    repository.selectDelivery(
                        PickupSelection(
                            tariff.id,
                            selectedItem.deliveryDate,
                            selectedItem,
                            tariff.cost,
                            hiodDeliveryServiceInfoBitmap,
                        )
                    )
                    Observable.just(
                        PickupAction.PointSelected(pickupType, selectedItem, hiodDeliveryServiceInfoBitmap)
                    )
                } else
                    initialEffect
            }
            is PickupNavigation.DeliveryInfo -> {
                val tariffes = wish.deliveryInfo.tariffs

                val manualTariffes =
                    tariffes.filter { manualSourceIds.contains(it.code) }
                val restTariffes =
                    tariffes.filter { !manualSourceIds.contains(it.code) }

                if (manualTariffes.isNotEmpty() || restTariffes.isNotEmpty()) {
                    // Shadows the state parameter: from here on, state means the presenter's
                    // checkout state, not the PickupState.
                    val state = repository.checkoutStateManager.state

                    // Keeps the previously stored type only if its tariff group is non-empty;
                    // otherwise the fallback below prefers STORE when manual tariffs exist.
                    // Example: a stored PICKUP_POINT with no rest tariffs and one manual tariff
                    // gives null here, then STORE.
                    val selectedType = when (state.pickupType) {
                        PickupType.STORE -> { if (manualTariffes.isEmpty()) null else state.pickupType }
                        PickupType.PICKUP_POINT -> { if (restTariffes.isEmpty()) null else state.pickupType}
                        null -> null
                    }

                    val finalSelectedType = selectedType?: if (manualTariffes.isNotEmpty())
                        PickupType.STORE
                    else
                        PickupType.PICKUP_POINT

                    // minOf is reached only for a non-empty list, so it cannot throw. The point
                    // and pin come from the previously selected locker, and the pin falls back to
                    // the STORE bitmap cache keyed by the point's logo URL.
                    val storeDetailInfo = if (manualTariffes.isNotEmpty()) {
                        val selectedPoint = state.selectedLocker?.point
                        val hiobDeliveryServiceInfoBitmap =
                            state.selectedLocker?.logo
                                ?: repository.pickupStateFor(PickupType.STORE).bitmaps.get(selectedPoint?.deliveryServiceInfo?.logoUrl)

                        PickupDetailInfo(
                            type = PickupType.STORE,
                            tariffes = manualTariffes,
                            fromDeliveryCost = manualTariffes.minOf { it.cost },
                            point = selectedPoint,
                            pointPin = hiobDeliveryServiceInfoBitmap,
                        )
                    } else
                        null

                    // Same construction for the non-manual tariffs, using the previously selected
                    // pickup point and the PICKUP_POINT bitmap cache.
                    val pointDetailInfo = if (restTariffes.isNotEmpty()) {
                        val selectedPoint = state.selectedPickupPoint?.point
                        val hiobDeliveryServiceInfoBitmap =
                            state.selectedPickupPoint?.logo
                                ?: repository.pickupStateFor(PickupType.PICKUP_POINT).bitmaps.get(selectedPoint?.deliveryServiceInfo?.logoUrl)

                        PickupDetailInfo(
                            type = PickupType.PICKUP_POINT,
                            tariffes = restTariffes,
                            fromDeliveryCost = restTariffes.minOf { it.cost },
                            point = selectedPoint,
                            pointPin = hiobDeliveryServiceInfoBitmap,
                        )
                    } else
                        null

                    val tariffesOfSelectedType =
                        if (finalSelectedType == PickupType.STORE) manualTariffes else restTariffes

                    // Only the codes of the chosen type are loaded. The detail info for both types
                    // travels in PointsLoaded, which the reducer applies over INITIAL.
                    repository.loadPickupPoints(
                        finalSelectedType,
                        tariffesOfSelectedType.map { it.code },
                        true,
                        true
                    )
                        .observeOn(MainThreadScheduler.getScheduler())
                        .toObservable()
                        .map {
                            PickupAction.PointsLoaded(
                                pickupType = finalSelectedType,
                                storeInfo = storeDetailInfo,
                                pickupDetailInfo = pointDetailInfo,
                                points = it
                            ) as PickupAction
                        }
                        .startWith(PickupAction.Loading())
                        .onErrorReturn { throwable ->
                            PickupAction.Failed(throwable as? ParsedError ?: GenericError.UNKNOWN)
                        }
                        .doOnComplete {
                            // onErrorReturn sits upstream, so a failed load still completes, and
                            // the presenter's type is also set after the Failed action.
                            repository.setPickupType(finalSelectedType)
                        }
                } else
                    initialEffect
            }
        }
    }

    companion object{
        /**
         * Tariff codes in this list form the STORE group; every other code goes to PICKUP_POINT.
         */
        private val manualSourceIds = listOf("manual_galtano", "manual_chitai_gorod", "manual_gogol_mogol")
    }
}

/*
 * Drives the reservation map screen. At creation it starts forwarding every reservation points
 * update from the points manager to the map store. It also loads the product's retail availability
 * and its details together, and keeps only the product. The navigation arguments are read lazily
 * from the saved state and exposed through state.
 */
package ru.galtano.mobile.ui.featureScreens.reservationMapV2

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgsLazy
import app.product5.ProductInteractor
import app.product5.SharedProductStore
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import viewmodels.FragmentViewModel
import app.city.holder.CityHolder as MapPointsManager
import points.ReservationPoints
import reservationmapargs.ReservationMapV2Args
import reservationmapstate.ReservationMapEffectV2
import reservationmapstate.ReservationMapEventV2
import reservationmapstate.ReservationMapStoreV2
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import app.core2.ArgsBundleProvider as SavedStateArgsProducer
import app.user.UserSessionRepository as UserInteractor

class ReservationMapV2ViewModel(
    savedState: SavedStateHandle,
    val mapEventSink: ReservationMapStoreV2,
    val mapPointsManager: MapPointsManager,
    val userInteractor: UserInteractor,
    private val productInteractor: ProductInteractor,
    private val sharedProductManager: SharedProductStore
) : FragmentViewModel<ReservationMapEffectV2>(savedState) {

    private val mapArgsLazy = NavArgsLazy(ReservationMapV2Args::class, SavedStateArgsProducer(this))
    /**
     * Every read returns the same arguments object, which NavArgsLazy caches after the first
     * access.
     */
    val state: ReservationMapV2Args get() = mapArgsLazy.value

    /**
     * Each emission from the points manager becomes one UpdatePoints event.
     */
    private inner class MapPointsHandler : Function1<ReservationPoints, Unit> {
        override fun invoke(result: ReservationPoints) {
            mapEventSink.dispatch(ReservationMapEventV2.UpdatePoints(result))
        }
    }

    init {
        // The subscription is registered with addDisposable. It is made before the product load
        // starts, so points published by that load reach the store.
        addDisposable(
            mapPointsManager.reservationPoints.subscribe(MapPointsHandler()::invoke)
        )
        // The map loads its product's shops (the product interactor publishes them to the points
        // manager above) and the product, which the reservation form reads from the shared store
        // under its id. A failed load is only logged.
        val productId = state.data.productId
        // Single.zip succeeds only after both requests succeed. The BiFunction discards the points
        // and passes the product on. If either request fails, the zip fails and nothing is written
        // to the shared store.
        subscribeSingle(
            Single.zip(
                productInteractor.getProductRetailAvailability(productId),
                productInteractor.getProductInfoAndSupplements(productId),
                BiFunction { _: ReservationPoints, product: ProductDetailStateful -> product }
            )
        ) { product -> sharedProductManager.products[productId] = product }
    }
}

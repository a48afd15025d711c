/*
 * Passes the reservation points to the map store. From creation on, each emission of the points
 * manager's stream is dispatched as an UpdatePoints event. The subscription is handed to
 * addDisposable. state exposes the map arguments, read lazily from saved state.
 */
package ru.galtano.mobile.ui.featureScreens.reservationMapV2

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgsLazy
import viewmodels.FragmentViewModel
import app.city.holder.CityHolder as MapPointsManager
import points.ReservationPoints
import reservationmapargs.ReservationMapV2Args
import reservationmapstate.ReservationMapEffectV2
import reservationmapstate.ReservationMapEventV2
import reservationmapstate.ReservationMapStoreV2
import app.core2.ArgsBundleProvider as SavedStateArgsProducer
import app.user.UserSessionRepository as UserInteractor

class ReservationMapV2ViewModel(
    savedState: SavedStateHandle,
    val mapEventSink: ReservationMapStoreV2,
    val mapPointsManager: MapPointsManager,
    val userInteractor: UserInteractor
) : FragmentViewModel<ReservationMapEffectV2>(savedState) {

    private val mapArgsLazy = NavArgsLazy(ReservationMapV2Args::class, SavedStateArgsProducer(this))
    val state: ReservationMapV2Args get() = mapArgsLazy.value

    private inner class MapPointsHandler : Function1<ReservationPoints, Unit> {
        override fun invoke(result: ReservationPoints) {
            mapEventSink.dispatch(ReservationMapEventV2.UpdatePoints(result))
        }
    }

    init {
        // One MapPointsHandler is created here, and its bound invoke handles every emission.
        addDisposable(
            mapPointsManager.reservationPoints.subscribe(MapPointsHandler()::invoke)
        )
    }
}

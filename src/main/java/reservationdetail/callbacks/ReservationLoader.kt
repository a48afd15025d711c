package reservationdetail.callbacks

import app.actions.ScreenDependencies
import app.group.ReservedOrderDomain
import app.reservation.mapper.toReservedOrder
import io.reactivex.Single
import rxutils.applySchedulers

/**
 * One reservation with its items, shop and products, read through the reservations interactor
 * that ScreenComponent hands the detail screen.
 */
fun ScreenDependencies.getReservation(reservationId: String): Single<ReservedOrderDomain> =
    repository.apiRequestHelper(
        repository.service.getReservedOrder(reservationId.toInt(), "items, stores, store.metro, items.product")
    )
        .map { response -> response.requireData().toReservedOrder() }
        .applySchedulers()

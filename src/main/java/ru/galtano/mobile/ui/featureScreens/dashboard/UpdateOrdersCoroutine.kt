/*
 * Loads dashboard data and the user's active reservations at the same time, then hands the Pair to
 * handleOrders through viewModel.execute. Control goes from invoke to OrdersCollectBlock, which
 * opens a coroutineScope, and then to OrdersCollectCoroutine, which starts two async children.
 * Every class holds only the shared view model. OrderComparator sorts Suggestion items with the
 * newest date first.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import io.reactivex.Single
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await
import rxutils.applySchedulers
import app.group.ReservationFilterType
import reservations.ReservationSort
import suggestion.Suggestion

/**
 * Loads the user's orders and active reservations in parallel
 * and hands the pair over to the view model.
 */
class UpdateOrdersCoroutine(
    private val viewModel: DashboardViewModel
) {
    suspend operator fun invoke() {
        viewModel.execute(
            { result -> viewModel.handleOrders(result) },
            OrdersCollectBlock(viewModel)::invoke,
        )
    }

    class OrdersCollectBlock(
        private val viewModel: DashboardViewModel
    ) {
        suspend operator fun invoke(): Any? {
            // coroutineScope waits for both children. If one fails, the other is cancelled and the
            // exception is thrown here instead of a Pair.
            return kotlinx.coroutines.coroutineScope {
                OrdersCollectCoroutine(viewModel).invoke(this)
            }
        }

        class OrdersCollectCoroutine(
            private val viewModel: DashboardViewModel
        ) {
            suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
                // Both requests run concurrently; the result is (orders, reservedOrders)
                val ordersDeferred = scope.async {
                    OrdersFetchCoroutine(viewModel).invoke()
                }

                val reservedOrdersDeferred = scope.async {
                    ReservedOrdersCoroutine(viewModel).invoke()
                }

                // Both requests are already running, so awaiting the orders first does not make
                // them run in turn.
                return Pair(ordersDeferred.await(), reservedOrdersDeferred.await())
            }

            class OrdersFetchCoroutine(
                private val viewModel: DashboardViewModel
            ) {
                suspend operator fun invoke(): Any? {
                    return viewModel.loadDashboardData()
                }
            }

            class ReservedOrdersCoroutine(
                private val viewModel: DashboardViewModel
            ) {
                suspend operator fun invoke(): Any? {
                    // Anonymous users get an empty list and no request is sent.
                    val reservedOrders = if (!viewModel.userInteractor.isAnonymous()) {
                        val repository = viewModel.reservationsInteractor.repository
                        // The request passes 1 and 5 with the active filter, the latest sort and
                        // an include string. mapReservations converts the response, and only its
                        // items are kept.
                        repository.apiRequestHelper(
                            repository.service.getReservationsList(
                                1,
                                5,
                                ReservationFilterType.ACTIVE.value,
                                ReservationSort.LATEST.value,
                                "items, stores, store.metro, items.product"
                            ).applySchedulers()
                        )
                            .map { response -> repository.mapReservations(response) }
                            .map { reservations -> reservations.items as List<*> }
                    } else {
                        Single.just<List<*>>(emptyList<Any?>())
                    }

                    // await suspends until the Single emits and rethrows any error it gives.
                    return reservedOrders.await()
                }
            }
        }
    }

    class OrderComparator<T> : java.util.Comparator<T> {
        /**
         * The arguments are swapped, so later dates sort first. compareValues puts null below any
         * value, so items with no date go last. Both items must be Suggestion, or the cast throws.
         */
        override fun compare(first: T, second: T): Int = compareValues(
            (second as Suggestion).result.date,
            (first as Suggestion).result.date
        )
    }
}

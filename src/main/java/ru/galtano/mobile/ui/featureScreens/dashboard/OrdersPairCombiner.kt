/*
 * Zip combiner for loadOrders that keeps orders and reservations as an unchanged Pair, orders
 * first.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

object OrdersPairCombiner : (List<*>, List<*>) -> Pair<List<*>, List<*>> {
    override fun invoke(
        orders: List<*>,
        reservedOrders: List<*>
    ): Pair<List<*>, List<*>> {
        return orders to reservedOrders
    }
}

package app.scripting

import orders.repository.OrderRepositoryImpl
import suggestion.Order

/**
 * The orders source of the order screens: the repository itself as [engine] (orders list, one
 * order, cancellation), plus the reward and the re-read of an order that the screens ask for
 * directly.
 */
class ScriptEvaluator(val engine: OrderRepositoryImpl) {
    /** Bonus points the order brings. */
    suspend fun evaluate(orderId: String): Double = engine.fetchRewardAmount(orderId)

    /** The order read again, e.g. while a certificate order is being released. */
    suspend fun evaluateOrder(orderNumber: String): Order = engine.fetchOrder(orderNumber)
}

/*
 * Holds what showOrderDetails reads to draw an order summary, including the optional discount and
 * the promo list.
 */
package app.cart.ui

import checkout.Discount
import checkout.ui.PriceBreakdown
import suggestion.OrderStatus

data class OrderDetails(
  val status: OrderStatus,
  val count: Int,
  val amount: Double,
  val discount: Double?,
  val promos: List<Discount>,
  val priceBreakdown: PriceBreakdown,
  val extraCount: Int
)

package app.orders

import app.promo2.PromoCard

/**
 * One page of constructor promotions: the converted cards and the backend's pagination total.
 */
data class OrdersResponse(
    val items: List<PromoCard>,
    val total: Int,
)

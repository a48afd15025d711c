package product

import app.di.ProductCardNavAction

/** Directions to the product card from outside a product shelf (deep links). */
object ProductDirections {
    /** No shelf: index -1 and no shelf name. */
    fun toProduct(productId: Int): ProductCardNavAction = ProductCardNavAction(productId, -1, null)
}

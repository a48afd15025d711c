package productcard

import androidx.navigation.NavDirections
import product.ProductDirections

/** Directions to the card of a product opened from a product list (no shelf). */
fun productCardDirections(productId: Int): NavDirections = ProductDirections.toProduct(productId)

/** The same directions, read from the product id. */
fun Int.productIdMessage(): NavDirections = productCardDirections(this)

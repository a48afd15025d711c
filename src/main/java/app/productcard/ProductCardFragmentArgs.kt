/*
 * Holds the product screen's navigation arguments and rebuilds them from a Bundle. productId is
 * required; productShelf becomes null and indexShelf becomes 0 when their keys are absent.
 * Equality and hashing both use all three fields, so equal values give equal hash codes.
 */
package app.productcard

import android.os.Bundle
import androidx.navigation.NavArgs
import helpers.ArgumentsChecker

class ProductCardFragmentArgs(
    val productId: Int,
    val indexShelf: Int,
    val productShelf: String?,
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProductCardFragmentArgs) {
            return false
        }
        if (productId != other.productId) {
            return false
        }
        if (productShelf != other.productShelf) {
            return false
        }
        return indexShelf == other.indexShelf
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier combination, in which a null productShelf contributes 0.
        var result = productId.hashCode()
        result = result * 31 + (productShelf?.hashCode() ?: 0)
        result = result * 31 + indexShelf.hashCode()
        return result
    }

    override fun toString(): String =
        "ProductCardFragmentArgs(productId=$productId, productShelf=$productShelf, indexShelf=$indexShelf)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductCardFragmentArgs {
            // If the check fails, this throws, because productId has no default value.
            if (!ArgumentsChecker.containsArgument(bundle, "bundle", ProductCardFragmentArgs::class.java, "productId")) {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            val productId = bundle.getInt("productId")
            var productShelf: String? = null
            if (bundle.containsKey("productShelf")) {
                productShelf = bundle.getString("productShelf")
            }
            var indexShelf = 0
            if (bundle.containsKey("indexShelf")) {
                indexShelf = bundle.getInt("indexShelf")
            }
            // Example: a bundle holding only productId 5 gives productId 5, indexShelf 0 and
            // productShelf null. The constructor takes indexShelf before productShelf.
            return ProductCardFragmentArgs(productId, indexShelf, productShelf)
        }
    }
}

/*
 * Bundles three product callbacks and gives the holder value-style equals, hashCode and toString,
 * each built from those callbacks in declaration order.
 */
package app.shelf2

import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

/**
 * Holds the three product callbacks, each taking a product and an Int. Every one defaults to a
 * no-op, so a caller can pass only the listeners it needs.
 */
class PlatformProductsShelfPlainActions(
    val onProductActionClickListener: (ProductCatalogStateful, Int) -> Unit = { _, _ -> },
    val onProductBookmarksClickListener: (ProductCatalogStateful, Int) -> Unit = { _, _ -> },
    val onProductClickListener: (ProductCatalogStateful, Int) -> Unit = { _, _ -> }
) {
    // Two holders are equal only when all three listeners compare equal; lambdas normally compare
    // by reference, so separately created lambdas with identical bodies make unequal holders.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformProductsShelfPlainActions) return false
        if (onProductActionClickListener != other.onProductActionClickListener) return false
        if (onProductBookmarksClickListener != other.onProductBookmarksClickListener) return false
        if (onProductClickListener != other.onProductClickListener) return false
        return true
    }
    // Folds the listener hashes with the multiplier 31 in the same order equals checks them, so
    // equal holders hash alike; hashes a, b and c give 31*(31*a+b)+c.
    override fun hashCode(): Int {
        var result = onProductActionClickListener.hashCode()
        result = 31 * result + onProductBookmarksClickListener.hashCode()
        result = 31 * result + onProductClickListener.hashCode()
        return result
    }
    // Shows each listener's own toString, which for a lambda is normally a generated name rather
    // than its code.
    override fun toString(): String {
        return "PlatformProductsShelfPlainActions(onProductActionClickListener=$onProductActionClickListener, onProductBookmarksClickListener=$onProductBookmarksClickListener, onProductClickListener=$onProductClickListener)"
    }
}

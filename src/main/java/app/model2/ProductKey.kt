/*
 * Identifies a product by its key alone, so the label, detail and extra fields never affect
 * lookups when instances serve as map keys or set elements.
 */
package app.model2

/**
 * Равенство, хеш и строковое представление определяются только [key].
 */
class ProductKey(
    val key: String,
    val label: String,
    val detail: String,
    val extraOne: String,
    val extraTwo: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ProductKey && other.key == this.key
    }

    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String = key
}

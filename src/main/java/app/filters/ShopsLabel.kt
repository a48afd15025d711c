/*
 * Summarizes the shops a filter covers, either one shop with its address or a count of several.
 * AvailabilityUiFilter chooses the variant. Each variant compares and hashes by its single field,
 * so labels built from equal data are equal. ManyShops uses the count itself as its hash.
 */
package app.filters

sealed class ShopsLabel {
    class OneShop(val address: String) : ShopsLabel() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OneShop) return false

            if (address != other.address) return false

            return true
        }

        override fun hashCode(): Int {
            return address.hashCode()
        }

        override fun toString(): String {
            return "OneShop(address=$address)"
        }
    }

    class ManyShops(val count: Int) : ShopsLabel() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ManyShops) return false

            if (count != other.count) return false

            return true
        }

        override fun hashCode(): Int {
            return count
        }

        override fun toString(): String {
            return "ManyShops(count=$count)"
        }
    }
}

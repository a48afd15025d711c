/*
 * Describes how a product list is narrowed as a sealed set of cases, each answering three queries:
 * a numeric type id, a list of filter values and a filter type. The base defaults are a null type
 * id, an empty filter list and DISABLED, so each case overrides only what it needs. Author, Serie,
 * NewBooks and Hits, and Brand when its list is non-null, all include onlyNotOnSale.
 * ProductIdFilter, WatchedProducts and PersonalRecommendation set only the type id, and
 * DiscountedProducts sets only the filter type.
 */
package app.productlist

import app.filter2.FilterValue
import app.filter2.ProductFilterType

sealed class ProductFilter {
    /**
     * Only the three cases that override this return 1; every other case gets null.
     */
    open fun getTypeId(): Int? = null

    /**
     * The return type is nullable even though the default is empty, because Brand can return null,
     * so callers must handle both an empty list and no list.
     */
    open fun getFilters(): List<FilterValue>? = emptyList()

    open fun getType() = ProductFilterType.DISABLED

    data class Author(
        val id: String,
        val code: String,
        val slug: String
    ) : ProductFilter() {
        override fun getFilters(): List<FilterValue> {
            return listOf(
                FilterValue.BoolValue(key = "onlyNotOnSale"),
                FilterValue.MatchValue(
                    key = "authors",
                    values = listOf(id)
                )
            )
        }
    }

    data class Serie(
        val id: String,
        val code: String,
        val slug: String
    ) : ProductFilter() {
        override fun getFilters(): List<FilterValue> {
            return listOf(
                FilterValue.BoolValue(key = "onlyNotOnSale"),
                FilterValue.MatchValue(
                    key = "publisherSeries",
                    values = listOf(id)
                )
            )
        }
    }

    /**
     * filterId defaults to publishers, so Brand(filterValue = "x", slug = s) yields onlyNotOnSale
     * plus a match on publishers with ["x"].
     */
    data class Brand(
        val filterId: String? = "publishers",
        val filterValue: String?,
        val slug: String,
    ) : ProductFilter() {
        // No filters at all unless both the filter id and its value are known.
        override fun getFilters(): List<FilterValue>? {
            // These checks also smart-cast both properties to non-null String for the MatchValue
            // below.
            if (filterId != null && filterValue != null) {
                return listOf(
                    FilterValue.BoolValue(key = "onlyNotOnSale"),
                    FilterValue.MatchValue(
                        key = filterId,
                        values = listOf(filterValue)
                    )
                )
            }
            return null
        }
    }

    /**
     * A plain class, not a data class, so two instances with the same productId are not equal.
     */
    class ProductIdFilter(
        val productId: String
    ) : ProductFilter() {
        override fun getTypeId(): Int = 1
    }

    data object WatchedProducts : ProductFilter() {
        override fun getTypeId(): Int = 1
    }

    /**
     * The only filter list here without onlyNotOnSale.
     */
    data object Preorder : ProductFilter() {
        override fun getFilters(): List<FilterValue> {
            return listOf(
                FilterValue.BoolValue(key = "onlyPreorder"),
                FilterValue.BoolValue(key = "onlyWithImage")
            )
        }
    }

    data object PersonalRecommendation : ProductFilter() {
        override fun getTypeId(): Int = 1
    }

    data object NewBooks : ProductFilter() {
        override fun getFilters(): List<FilterValue> {
            return listOf(
                FilterValue.BoolValue(key = "onlyNotOnSale"),
                FilterValue.BoolValue(key = "onlyAvailableForSale"),
                FilterValue.BoolValue(key = "onlyWithImage"),
                FilterValue.MatchValue(
                    key = "tags",
                    values = listOf(
                        "4",
                        "13"
                    )
                )
            )
        }
    }

    /**
     * Same three boolean flags as NewBooks; only the values sent under the tags key differ.
     */
    data object Hits : ProductFilter() {
        override fun getFilters(): List<FilterValue> {
            return listOf(
                FilterValue.BoolValue(key = "onlyNotOnSale"),
                FilterValue.BoolValue(key = "onlyAvailableForSale"),
                FilterValue.BoolValue(key = "onlyWithImage"),
                FilterValue.MatchValue(
                    key = "tags",
                    values = listOf(
                        "7",
                        "10"
                    )
                )
            )
        }
    }

    data object DiscountedProducts : ProductFilter() {
        /**
         * Keeps the default empty filter list and null type id; only the type changes from
         * DISABLED.
         */
        override fun getType(): ProductFilterType = ProductFilterType.PLATFORM_DISCOUNTED
    }
}

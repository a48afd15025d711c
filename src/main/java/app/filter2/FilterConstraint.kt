/*
 * Lists every kind of rule a filter selection can express, so a `when` over a constraint must
 * handle each case: one value, several checked values with their count, a flag, a ladder step, a
 * numeric range, or the city shop.
 */
package app.filter2

sealed class FilterConstraint {
    data class MatchOne(
        val valueName: String
    ) : FilterConstraint()

    data class MatchSeveral(
        val filterName: String,
        val checkedCount: Int
    ) : FilterConstraint()

    data class Bool(
        val name: String
    ) : FilterConstraint()

    data class Ladder(
        val valueName: String
    ) : FilterConstraint()

    data class Range(
        val filterName: String,
        val type: CatalogFilter.RangeFilter.Type,
        val values: RangeBounds
    ) : FilterConstraint() {
        /**
         * A range can bound both ends, only the minimum or only the maximum; for example, Min(100)
         * leaves the upper end open.
         */
        sealed class RangeBounds {
            data class Both(val min: Int, val max: Int) : RangeBounds()
            data class Min(val min: Int) : RangeBounds()
            data class Max(val max: Int) : RangeBounds()
        }
    }

    data object CityShop : FilterConstraint()
}

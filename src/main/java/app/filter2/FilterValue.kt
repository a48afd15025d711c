package app.filter2

sealed class FilterValue {
    /**
     * Checked defaults to true, so giving only a key marks it on.
     */
    data class BoolValue(
        val key: String,
        val checked: Boolean = true
    ) : FilterValue()

    data class RangeValue(
        val key: String,
        val min: Int?,
        val max: Int?
    ) : FilterValue()

    data class MatchValue(
        val key: String,
        val values: List<String>
    ) : FilterValue()
}

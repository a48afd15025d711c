package app.filter2

sealed class FilterValue {
    /**
     * Checked defaults to true, so giving only an id marks it on.
     */
    data class Bool(
        val id: String,
        val checked: Boolean = true
    ) : FilterValue()

    data class Range(
        val id: String,
        val min: Int?,
        val max: Int?
    ) : FilterValue()

    data class Match(
        val id: String,
        val values: List<String>
    ) : FilterValue()
}

package constructor.nav

/**
 * A filter chip of the constructor promotions list; ALL is checked at the start.
 */
internal data class Filter(
	val isChecked: Boolean,
	val type: FilterType,
) {
	internal enum class FilterType {
		ALL,
	}
}

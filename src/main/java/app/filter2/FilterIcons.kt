package app.filter2

/**
 * The hint of a filter (the "?" icon beside its title that opens FilterHintBottomSheet), looked up
 * by the filter's id. Filters whose id has no entry here show no hint.
 */
enum class FilterIcons(val filterId: String) {
    ;

    companion object {
        val byId: Map<String, FilterIcons> = entries.associateBy { it.filterId }
    }
}

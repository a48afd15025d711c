package catalog.filter.mapping

/**
 * The "type" of a catalogue facet (PlatformFilterCatalogDTO.filterType), the same labels the search
 * facets carry (FilterValuesAdapterFactory). byValue gives null for an unknown label.
 */
internal enum class FilterType(val value: String) {
    BOOLEAN("bool"),
    RANGE("range"),
    MULTI_CHECK("listValues"),
    SUGGEST("suggestionListValues"),
    STRING_MULTI("categories"),
    PICKUP_ADDRESS("customerCityShops");

    companion object {
        val byValue: Map<String?, FilterType> = entries.associateBy { it.value }
    }
}

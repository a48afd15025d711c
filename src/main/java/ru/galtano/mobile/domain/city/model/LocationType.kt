package ru.galtano.mobile.domain.city.model

/**
 * The kind of a location, as the location "type" field gives it; any other text reads as UNKNOWN.
 */
enum class LocationType(val jsonValue: String) {
    CITY("city"),
    UNKNOWN("unknown");

    companion object {
        /** By the JSON text (LocationTypeMoshiAdapter). */
        val BY_VALUE: Map<String?, LocationType> = entries.associateBy { it.jsonValue }

        /** By the "type" of a LocationDto (LocationMapper, MappingFunction). */
        val types: Map<String?, LocationType> get() = BY_VALUE
        val typesByCode: Map<String?, LocationType> get() = BY_VALUE
    }
}

/*
 * Models one product characteristic read from a JSON:API resource of type "productCharacteristic".
 * The raw "type" and "unitType" strings are kept as they arrive and mapped once, at construction,
 * to the SpecType and UnitType enums. Any string the enums do not list ends up as UNKNOWN rather
 * than null.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import jsonapi.model.DtoType as JsonApiType
import com.squareup.moshi.JsonClass as GenerateAdapter
import com.squareup.moshi.Json as JsonName

@JsonApiType(type = "productCharacteristic")
@GenerateAdapter(generateAdapter = true)
class ProductCharacteristic(
        @JsonName(name = "id")
        val id: String?,
        val jsonApiType: String?,
        @JsonName(name = "type")
        val _type: String? = null,
        @JsonName(name = "name")
        val name: String? = null,
        @JsonName(name = "value")
        val value: String? = null,
        @JsonName(name = "unitType")
        val _unitType: String? = null,
        @JsonName(name = "targetUrl")
        val targetUrl: String? = null
) {
    /**
     * Matching is exact and case-sensitive: "isbn" gives ISBN, but "ISBN" or "foo" make from
     * return null, so the elvis falls back to UNKNOWN.
     */
    val specType = SpecType.from(_type) ?: SpecType.UNKNOWN
    val unitType = UnitType.from(_unitType) ?: UnitType.UNKNOWN

    /**
     * Each constant's value is the wire string from the "type" key, and UNKNOWN carries null.
     */
    enum class SpecType(val value: String?) {
        AUTHOR("author"),
        TRANSLATOR("translator"),
        SERIES("series"),
        CATEGORY("category"),
        BRAND("brand"),
        ISBN("isbn"),
        AGE_LIMIT("ageLimit"),
        YEAR_PUBLISHING("yearPublishing"),
        NUMBER_OF_PAGES("numberOfPages"),
        COVER_TYPE("coverType"),
        PAPER_TYPE("paperType"),
        FORMAT("format"),
        CIRCULATION("circulation"),
        WEIGHT("weight"),
        UNKNOWN(null);

        companion object {
            /**
             * Because UNKNOWN's value is null, the map holds a null key, so from(null) returns
             * UNKNOWN directly.
             */
            private val map = values().associateBy(SpecType::value)
            fun from(value: String?) = map[value]
        }
    }

    /**
     * WEIGHT here is a separate constant from SpecType.WEIGHT, since the two enums share no
     * values.
     */
    enum class UnitType(val value: String?) {
        SIZE("size"),
        WEIGHT("weight"),
        UNKNOWN(null);

        companion object {
            private val map = values().associateBy(UnitType::value)
            fun from(value: String?) = map[value]
        }
    }
}

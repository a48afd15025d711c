/*
 * Reads and writes PlatformSearchFilter as a JSON object with the keys id, type and attributes.
 * The attributes value is decoded by the adapter Moshi supplies for SearchFilterAttributes and
 * stored as attr. No mask or reflective constructor is involved, so any missing key reaches the
 * constructor as null.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter as JsonOutputWriter

class PlatformSearchFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlatformSearchFilter>() {

    override fun toString(): String =
        "GeneratedJsonAdapter(${"PlatformSearchFilter"})"

    /**
     * The position of each key must match the when branch that handles it in fromJson.
     */
    private val options = JsonReader.Options.of(
        "id",
        "type",
        "attributes",
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableSearchFilterAttributesAdapter: JsonAdapter<SearchFilterAttributes?> = moshi.adapter(SearchFilterAttributes::class.java, emptySet(), "attr")

    override fun fromJson(reader: JsonReader):  PlatformSearchFilter {
        var id: String? = null
        var type: String? = null
        var attr: SearchFilterAttributes? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)

                1 -> type = nullableStringAdapter.fromJson(reader)

                // A repeated key overwrites the earlier value, and unknown keys are skipped in the
                // -1 branch.
                2 -> attr = nullableSearchFilterAttributesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PlatformSearchFilter(
            id = id,
            type = type,
            attr = attr
        )
    }

    /**
     * Throws on a null DTO instead of writing null. All three keys are always named, and null
     * properties are written or dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonOutputWriter, value_:  PlatformSearchFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("attributes")
        nullableSearchFilterAttributesAdapter.toJson(writer, value_.attr)

        writer.endObject()
    }
}

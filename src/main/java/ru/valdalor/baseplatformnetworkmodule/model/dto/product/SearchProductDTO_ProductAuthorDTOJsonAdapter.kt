/*
 * Converts SearchProductDTO.ProductAuthorDTO to and from a JSON object with six keys. It reuses
 * one nullable adapter per value type: Int for id, String for the three name keys and url, and
 * Boolean for isForeignAgent. Every field is optional on read, so absent, null or unknown keys
 * never cause a failure. The constructor is called directly with whatever was read.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchProductDTO_ProductAuthorDTOJsonAdapter(moshi: Moshi) :
        JsonAdapter<SearchProductDTO.ProductAuthorDTO>() {
    /**
     * The positions here give selectName's results 0–5, which the when branches below match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName",
            "middleName", "url", "isForeignAgent")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * Shared by firstName, lastName, middleName and url. The name passed is only the first
     * property that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "firstName")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isForeignAgent")

    override fun fromJson(reader: JsonReader): SearchProductDTO.ProductAuthorDTO {
        // Each local stays null unless its key appears, and a repeated key keeps its last value.
        var id: Int? = null
        var firstName: String? = null
        var lastName: String? = null
        var middleName: String? = null
        var url: String? = null
        var isForeignAgent: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A value the Int adapter cannot read as an integer throws here; only null is
                // tolerated.
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> middleName = nullableStringAdapter.fromJson(reader)
                4 -> url = nullableStringAdapter.fromJson(reader)
                5 -> isForeignAgent = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No value is required, so an empty object {} yields an author with every field null.
        return SearchProductDTO.ProductAuthorDTO(
            id = id,
            firstName = firstName,
            lastName = lastName,
            middleName = middleName,
            url = url,
            isForeignAgent = isForeignAgent
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchProductDTO.ProductAuthorDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all six names in the same order as options. A null field is dropped with its name
        // unless the writer serializes nulls.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, value_.middleName)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("isForeignAgent")
        nullableBooleanAdapter.toJson(writer, value_.isForeignAgent)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("SearchProductDTO.ProductAuthorDTO").append(')') }
}

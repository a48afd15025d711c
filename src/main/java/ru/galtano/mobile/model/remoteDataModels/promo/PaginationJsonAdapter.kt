/*
 * Converts JSON objects to and from Pagination, mapping "total_pages" and "total" onto its two
 * nullable Int fields with one shared boxed-Int adapter. fromJson starts both fields at null, so a
 * missing key and an explicit null give the same result. Because neither property has a default,
 * the constructor is called directly with no bitmask. A key that repeats keeps its last value.
 */
package ru.galtano.mobile.model.remoteDataModels.promo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<Pagination>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total_pages", "total")

    /**
     * One adapter serves both fields; the "totalPages" name only labels it in Moshi's lookup
     * errors.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalPages")

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(Pagination)") }

    override fun fromJson(reader: JsonReader): Pagination {
        var totalPages: Int? = null
        var total: Int? = null

        reader.beginObject()

        loop@ while (reader.hasNext()) {
            // The index follows the order given to options: 0 for total_pages, 1 for total, and -1
            // for any other key.
            val index = reader.selectName(this.options)
            when (index) {
                0 -> {
                    totalPages = this.nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    total = this.nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unrecognised names and their values are consumed so the reader stays aligned
                    // for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Pagination(
            totalPages = totalPages,
            total = total
        )
    }

    override fun toJson(writer: JsonWriter, value_: Pagination?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_pages")
        this.nullableIntAdapter.toJson(writer, value_.totalPages)
        writer.name("total")
        this.nullableIntAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}

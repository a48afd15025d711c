/*
 * Converts ApiExceptionGateItem to and from a JSON object using Moshi's streaming reader and
 * writer. Keys are matched through a prebuilt options table, and one shared nullable String
 * adapter handles each value. Unknown keys are skipped, so extra fields in the input do not break
 * parsing.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiExceptionGateItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiExceptionGateItem>() {

    /**
     * The index order here must match the when branches in fromJson: title is 0, detail 1, code 2
     * and status 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "detail", "code", "status")

    /**
     * One String adapter is obtained from Moshi once and reused for all four fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    override fun fromJson(reader: JsonReader): ApiExceptionGateItem {
        reader.beginObject()
        var title: String? = null
        var detail: String? = null
        var code: String? = null
        var status: String? = null

        while (reader.hasNext()) {
            // A missing key leaves its field null, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> detail = nullableStringAdapter.fromJson(reader)
                2 -> code = nullableStringAdapter.fromJson(reader)
                3 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 for an unmatched name, so both the name and its value
                    // are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ApiExceptionGateItem(
            title = title,
            detail = detail,
            code = code,
            status = status
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiExceptionGateItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in a fixed order; whether a null value appears in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("detail")
        nullableStringAdapter.toJson(writer, value_.detail)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString() = buildString(42) { append("GeneratedJsonAdapter(ApiExceptionGateItem)") }
}

/*
 * Reads and writes ApiExceptionGate as a JSON object whose only recognized key is errors, which
 * holds a list of ApiExceptionGateItem. Other keys are skipped, and a missing errors key yields
 * null errors.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiExceptionGateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiExceptionGate>() {

    private val options: JsonReader.Options = JsonReader.Options.of("errors")

    /**
     * The parameterized List<ApiExceptionGateItem> type makes Moshi supply a list adapter that
     * parses each element with the item adapter.
     */
    private val nullableListOfApiExceptionGateItemAdapter: JsonAdapter<List<ApiExceptionGateItem>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java, ApiExceptionGateItem::class.java),
                emptySet(), "errors")

    override fun fromJson(reader: JsonReader): ApiExceptionGate {
        reader.beginObject()
        var errors: List<ApiExceptionGateItem>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // When errors appears more than once, the last value wins.
                0 -> errors = nullableListOfApiExceptionGateItemAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ApiExceptionGate(
            errors = errors
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiExceptionGate?) {
        // Null input is rejected here; wrapping the adapter with Moshi's nullSafe() is the way to
        // allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        nullableListOfApiExceptionGateItemAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    override fun toString() = buildString(38) { append("GeneratedJsonAdapter(ApiExceptionGate)") }
}

/*
 * Converts Shipment.Location to and from JSON with the keys code and zip. code must be present and
 * non-null. zip is accepted whether it is absent, null or a string; absent and null both end as
 * null. Keys are matched in any order, and unknown ones are skipped.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.delivery

import collections.AnnotationSetHolder
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import app.cache.CacheWriteAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class Shipment_LocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Shipment.Location>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "zip")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, AnnotationSetHolder.EMPTY, "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, AnnotationSetHolder.EMPTY, "zip")

    override fun fromJson(reader: JsonReader): Shipment.Location {
        var code: String? = null
        var zip: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for code fails here with a JsonDataException, even though the local
                // variable itself is nullable.
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw ConstructorDefaultMarker.unexpectedNull("code", "code", reader)

                // zip has neither a null check nor a presence check, so a missing zip reaches the
                // constructor as null even though the class gives it no default.
                1 -> zip = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // If code was repeated, its last value is used; if it was never read, a missing-property
        // error names code.
        return Shipment.Location(
            code = code ?: throw ConstructorDefaultMarker.missingProperty("code", "code", reader),
            zip = zip,
        )
    }

    override fun toJson(writer: JsonOutputWriter, value_: Shipment.Location?) {
        // A null Location cannot be written; use nullSafe() for that.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value_.zip)
        writer.endObject()
    }

    override fun toString(): String = CacheWriteAction.buildWithCapacity(
        39,
        "GeneratedJsonAdapter(Shipment.Location)",
    )
}

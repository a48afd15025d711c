/*
 * Converts the shipment dimensions object between JSON and Dimensions, which has four required
 * integer members: height, length, weight and width. fromJson walks the object once and keeps each
 * recognised value in a local nullable. Only after endObject does it check that all four arrived.
 * toJson writes the same four names in a fixed order. One int adapter, fetched from the Moshi
 * instance at construction, serves every field in both directions.
 */
package ru.valdalor.baseplatformnetworkmodule.model.request.checkout

import collections.AnnotationSetHolder
import app.interaction.SharedUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import ru.valdalor.baseplatformnetworkmodule.model.request.checkout.PlatformPointsRequestBody.Shipment.Dimensions

class PlatformPointsRequestBody_Shipment_DimensionsJsonAdapter(moshi: Moshi) :
    JsonAdapter<Dimensions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("height", "length", "weight", "width")

    /**
     * Resolved once for the primitive Int type and shared by all four members. The "height"
     * argument only labels this lookup in Moshi's error if no adapter can be found.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        AnnotationSetHolder.NO_ANNOTATIONS,
        "height",
    )

    override fun fromJson(reader: JsonReader): Dimensions {
        var height: Int? = null
        var length: Int? = null
        var weight: Int? = null
        var width: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 for any other name. A
            // repeated key overwrites the earlier value, so {"height":1,"height":2} yields height
            // 2.
            when (
                reader.selectName(options)
            ) {
                -1 -> {
                    // An unknown member is skipped whole, name and value, so extra fields in the
                    // input don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // The elvis turns a null result into the exception from
                // ConstructorDefaultMarker.unexpectedNull, so a null value fails at its own key
                // rather than at the end.
                0 -> height = intAdapter.fromJson(reader)
                    ?: throw ConstructorDefaultMarker.unexpectedNull(
                        "height", "height", reader,
                    )

                1 -> length = intAdapter.fromJson(reader)
                    ?: throw ConstructorDefaultMarker.unexpectedNull(
                        "length", "length", reader,
                    )

                2 -> weight = intAdapter.fromJson(reader)
                    ?: throw ConstructorDefaultMarker.unexpectedNull(
                        "weight", "weight", reader,
                    )

                3 -> width = intAdapter.fromJson(reader)
                    ?: throw ConstructorDefaultMarker.unexpectedNull(
                        "width", "width", reader,
                    )
            }
        }
        reader.endObject()
        // Presence is checked only here, after the whole object is consumed. An empty object {}
        // therefore fails on height first, before length, weight or width are looked at.
        return Dimensions(
            height = height ?: throw ConstructorDefaultMarker.missingProperty("height", "height", reader),
            length = length ?: throw ConstructorDefaultMarker.missingProperty("length", "length", reader),
            weight = weight ?: throw ConstructorDefaultMarker.missingProperty("weight", "weight", reader),
            width = width ?: throw ConstructorDefaultMarker.missingProperty("width", "width", reader),
        )
    }

    override fun toJson(writer: JsonOutputWriter, value_: Dimensions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("length")
        intAdapter.toJson(writer, value_.length)
        writer.name("weight")
        intAdapter.toJson(writer, value_.weight)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.endObject()
    }

    override fun toString(): String = SharedUtils.buildMessage(67, "GeneratedJsonAdapter(PlatformPointsRequestBody.Shipment.Dimensions)")
}

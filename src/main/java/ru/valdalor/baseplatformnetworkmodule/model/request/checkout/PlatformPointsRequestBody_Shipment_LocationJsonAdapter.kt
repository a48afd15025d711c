/*
 * Converts a shipment location between JSON and Location: a required string "code", an optional
 * nested coordinates object and an optional integer "distance". fromJson rejects code when it is
 * explicitly null or absent, while the two optional members accept either and come back as null.
 * toJson writes code, coordinates and distance in that order. The two optional members use
 * adapters requested with the annotation set built from SerializeNullField(), so the Moshi
 * instance must be able to supply adapters for that set.
 */
package ru.valdalor.baseplatformnetworkmodule.model.request.checkout

import collections.AnnotationSetHolder
import app.interaction.SharedUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import logging.DebugLogger
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import ru.valdalor.baseplatformnetworkmodule.model.request.checkout.PlatformPointsRequestBody.Shipment.Location
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

class PlatformPointsRequestBody_Shipment_LocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<Location>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "coordinates", "distance")

    /**
     * A plain String adapter with no annotations, used only for the required code.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            AnnotationSetHolder.NO_ANNOTATIONS,
            "code",
        )

    private val nullableCoordinatesAtSerializeNullFieldAdapter: JsonAdapter<Location.Coordinates?> =
        moshi.adapter(
            PlatformPointsRequestBody.Shipment.Location.Coordinates::class.java,
            /** annotation  - @SerializeNullField() */
            DebugLogger.toAnnotationSet(SerializeNullField()),
            "coordinates",
        )

    /**
     * Requested with the boxed type, javaObjectType, rather than the primitive int, which matches
     * the nullable Int? this field holds.
     */
    private val nullableIntAtSerializeNullFieldAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            /** annotation  - @SerializeNullField() */
            DebugLogger.toAnnotationSet(SerializeNullField()),
            "distance",
        )

    override fun fromJson(reader: JsonReader): Location {
        var code: String? = null
        var coordinates: PlatformPointsRequestBody.Shipment.Location.Coordinates? = null
        var distance: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(options)
            ) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    code = stringAdapter.fromJson(reader)
                        ?: throw ConstructorDefaultMarker.unexpectedNull(
                            "code",
                            "code",
                            reader,
                        )

                // Coordinates and distance carry no null check. A missing key and a JSON null both
                // leave them null.
                1 -> coordinates = nullableCoordinatesAtSerializeNullFieldAdapter.fromJson(reader)
                2 -> distance = nullableIntAtSerializeNullFieldAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only code is checked here. {"distance":5} fails with missingProperty for code, while
        // {"code":"A"} yields a Location with code "A" and null coordinates and distance.
        return Location(
            code = code ?: throw ConstructorDefaultMarker.missingProperty("code", "code", reader),
            coordinates = coordinates,
            distance = distance,
        )
    }

    override fun toJson(writer: JsonOutputWriter, value_: Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("coordinates")
        // A null coordinates or distance is still handed to its adapter after the name. Whether a
        // JSON null appears depends on that adapter and the writer's serializeNulls setting.
        nullableCoordinatesAtSerializeNullFieldAdapter.toJson(writer, value_.coordinates)
        writer.name("distance")
        nullableIntAtSerializeNullFieldAdapter.toJson(writer, value_.distance)
        writer.endObject()
    }

    override fun toString(): String = SharedUtils.buildMessage(65, "GeneratedJsonAdapter(PlatformPointsRequestBody.Shipment.Location)")
}

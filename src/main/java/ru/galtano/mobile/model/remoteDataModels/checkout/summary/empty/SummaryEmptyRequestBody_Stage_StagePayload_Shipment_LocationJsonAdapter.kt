/*
 * Reads and writes a shipment location: a required string code and optional coordinates.
 * Coordinates go through an adapter requested with the SerializeNullField qualifier, so whatever
 * adapter Moshi supplies for that qualified type handles both reading and writing them. This is
 * the only adapter in the request tree that accepts a JSON null, or no key at all, for a property.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary.empty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField
import ru.galtano.mobile.model.remoteDataModels.checkout.common.Coordinates

class SummaryEmptyRequestBody_Stage_StagePayload_Shipment_LocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SummaryEmptyRequestBody.Stage.StagePayload.Shipment.Location>() {

    /**
     * Index 0 is code and 1 is coordinates, matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "coordinates")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * The qualifier set changes which adapter Moshi returns. Without it, the adapter for
     * unqualified Coordinates would be used instead.
     */
    private val nullableCoordinatesAtSerializeNullFieldAdapter: JsonAdapter<Coordinates?> =
        moshi.adapter(
            Coordinates::class.java,
            setOf(SerializeNullField()),
            "coordinates"
        )

    override fun toString(): String =
        StringBuilder(82)
            .apply {
                append(
                    "GeneratedJsonAdapter(SummaryEmptyRequestBody.Stage.StagePayload.Shipment.Location)"
                )
            }
            .toString()

    override fun fromJson(reader: JsonReader): SummaryEmptyRequestBody.Stage.StagePayload.Shipment.Location {
        var code: String? = null
        var coordinates: Coordinates? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // code must be a non-null string; an explicit null throws unexpectedNull at
                    // once.
                    code =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "code",
                                "code",
                                reader
                            )
                }

                1 -> {
                    // There is no null check here, so an explicit null and a missing key both
                    // leave coordinates null.
                    coordinates =
                        nullableCoordinatesAtSerializeNullFieldAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Only code is checked for absence; coordinates is passed through as read, null included.
        return SummaryEmptyRequestBody.Stage.StagePayload.Shipment.Location(
            code = code ?: throw missingProperty("code", "code", reader),
            coordinates = coordinates,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SummaryEmptyRequestBody.Stage.StagePayload.Shipment.Location?
    ) {
        // A null Location is refused; use nullSafe() to write one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        // The coordinates name is always written. Whether a null value then appears in the output
        // depends on the qualified adapter and on the writer's serializeNulls setting.
        writer.name("coordinates")
        nullableCoordinatesAtSerializeNullFieldAdapter.toJson(writer, value_.coordinates)
        writer.endObject()
    }
}

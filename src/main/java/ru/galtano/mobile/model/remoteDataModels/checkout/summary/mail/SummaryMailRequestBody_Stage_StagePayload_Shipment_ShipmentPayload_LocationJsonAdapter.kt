/*
 * Converts Location to and from a JSON object holding a required code string and optional
 * coordinates. Coordinates are read and written through an adapter resolved for Coordinates with
 * the SerializeNullField qualifier, so null handling for that key rests with that adapter. Unknown
 * keys are skipped, and a repeated key keeps its last value.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary.mail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField
import ru.galtano.mobile.model.remoteDataModels.checkout.common.Coordinates
import ru.galtano.mobile.model.remoteDataModels.checkout.summary.mail.SummaryMailRequestBody.Stage.StagePayload.Shipment.ShipmentPayload.Location

class SummaryMailRequestBody_Stage_StagePayload_Shipment_ShipmentPayload_LocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<Location>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "coordinates")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableCoordinatesAtSerializeNullFieldAdapter: JsonAdapter<Coordinates?> =
        moshi.adapter(Coordinates::class.java, setOf(SerializeNullField()), "coordinates")

    override fun fromJson(reader: JsonReader): Location {
        reader.beginObject()
        var code: String? = null
        var coordinates: Coordinates? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null code fails at once; an absent code fails only after the loop via
                // missingProperty.
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                // This value is not checked, so a null, a missing key or whatever the qualified
                // adapter returns is passed straight into Location.
                1 -> coordinates = nullableCoordinatesAtSerializeNullFieldAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Location(
            code ?: throw Util.missingProperty("code", "code", reader),
            coordinates,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Location?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("coordinates")
        // coordinates is always written, null included, and the qualified adapter decides what a
        // null becomes.
        nullableCoordinatesAtSerializeNullFieldAdapter.toJson(writer, value_.coordinates)
        writer.endObject()
    }

    override fun toString(): String = buildString(97) { append("GeneratedJsonAdapter(SummaryMailRequestBody.Stage.StagePayload.Shipment.ShipmentPayload.Location)") }
}

/*
 * Reads and writes the shipment object, which holds a single required location, passing the
 * location value to the Moshi adapter for Location. fromJson ignores any other key and fails if
 * location is null or absent. toJson writes only that one key.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary.empty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SummaryEmptyRequestBody_Stage_StagePayload_ShipmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SummaryEmptyRequestBody.Stage.StagePayload.Shipment>() {
    /**
     * With a single option, selectName returns 0 for location and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("location")

    /**
     * The adapter is requested with no qualifiers and is looked up once, at construction.
     */
    private val locationAdapter: JsonAdapter<SummaryEmptyRequestBody.Stage.StagePayload.Shipment.Location> =
        moshi.adapter(
            SummaryEmptyRequestBody.Stage.StagePayload.Shipment.Location::class.java,
            emptySet(),
            "location",
        )

    /**
     * A capacity of 73 is the appended text's length: 21 + 51 + 1.
     */
    override fun toString(): String =
        StringBuilder(73)
            .apply {
                append(
                    "GeneratedJsonAdapter(SummaryEmptyRequestBody.Stage.StagePayload.Shipment)",
                )
            }
            .toString()

    override fun fromJson(
        reader: JsonReader,
    ): SummaryEmptyRequestBody.Stage.StagePayload.Shipment {
        // Stays null until the location key is read, which lets the final check tell an absent key
        // apart.
        var location: SummaryEmptyRequestBody.Stage.StagePayload.Shipment.Location? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Extra keys are skipped together with their values.
                    reader.skipValue()
                }

                0 -> {
                    location =
                        locationAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "location",
                                "location",
                                reader,
                            )
                }
            }
        }
        reader.endObject()
        // The check runs only after endObject, so an input like {} is read fully and then throws
        // missingProperty for location.
        return SummaryEmptyRequestBody.Stage.StagePayload.Shipment(
            location = location ?: throw missingProperty("location", "location", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SummaryEmptyRequestBody.Stage.StagePayload.Shipment?,
    ) {
        // A null shipment throws here instead of writing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.endObject()
    }
}

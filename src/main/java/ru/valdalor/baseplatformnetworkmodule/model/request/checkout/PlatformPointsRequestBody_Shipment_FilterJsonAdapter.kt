/*
 * Maps the shipment filter object to and from Filter: an optional delivery-point id object under
 * "id" and an optional string under "just". Both members go through adapters requested with the
 * annotation set built from SerializeNullField(). The Moshi instance passed in must be able to
 * supply adapters for that set, or construction fails. Reading tolerates absent keys and unknown
 * names. Writing passes both names in the order id, just.
 */
package ru.valdalor.baseplatformnetworkmodule.model.request.checkout

import app.interaction.SharedUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import logging.DebugLogger
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import ru.valdalor.baseplatformnetworkmodule.model.request.checkout.PlatformPointsRequestBody.Shipment.Filter
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

class PlatformPointsRequestBody_Shipment_FilterJsonAdapter(moshi: Moshi) :
    JsonAdapter<Filter>() {
    /**
     * The index of each name here is the case number in fromJson, so reordering this list means
     * renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "just")

    private val nullableIdAtSerializeNullFieldAdapter: JsonAdapter<Filter.DeliveryPointId?> =
        moshi.adapter(
            Filter.DeliveryPointId::class.java,
            /** annotation  - @SerializeNullField() */
            DebugLogger.toAnnotationSet(SerializeNullField()),
            "id",
        )

    private val nullableStringAtSerializeNullFieldAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            /** annotation  - @SerializeNullField() */
            DebugLogger.toAnnotationSet(SerializeNullField()),
            "just",
        )

    override fun fromJson(reader: JsonReader): Filter {
        var id: PlatformPointsRequestBody.Shipment.Filter.DeliveryPointId? = null
        var just: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(options)
            ) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // There is no null check here. A missing "id" key and an explicit "id": null both
                // leave id null, so the resulting Filter cannot tell the two apart, and an empty
                // object {} gives Filter(null, null).
                0 -> id = nullableIdAtSerializeNullFieldAdapter.fromJson(reader)
                1 -> just = nullableStringAtSerializeNullFieldAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Filter(
            id = id,
            just = just,
        )
    }

    override fun toJson(writer: JsonOutputWriter, value_: Filter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // A null id is still handed to the adapter after its name. Whether a JSON null is written
        // or the name dropped depends on that adapter and the writer's serializeNulls setting.
        nullableIdAtSerializeNullFieldAdapter.toJson(writer, value_.id)
        writer.name("just")
        nullableStringAtSerializeNullFieldAdapter.toJson(writer, value_.just)
        writer.endObject()
    }

    override fun toString(): String = SharedUtils.buildMessage(63, "GeneratedJsonAdapter(PlatformPointsRequestBody.Shipment.Filter)")
}

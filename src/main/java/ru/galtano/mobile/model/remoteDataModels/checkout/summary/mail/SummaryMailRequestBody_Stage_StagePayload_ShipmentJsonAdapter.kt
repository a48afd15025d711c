/*
 * Converts between JSON objects with deliveryGroup and payload keys and Shipment instances. The
 * string goes through Moshi's String adapter, and the nested object goes through the
 * ShipmentPayload adapter taken from the same Moshi instance. fromJson records in a bit mask
 * whether deliveryGroup appeared, so an absent key falls back to Shipment's own default instead of
 * failing. payload is required, and a JSON null for either key is rejected while reading.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary.mail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import ru.galtano.mobile.model.remoteDataModels.checkout.summary.mail.SummaryMailRequestBody.Stage.StagePayload.Shipment
import ru.galtano.mobile.model.remoteDataModels.checkout.summary.mail.SummaryMailRequestBody.Stage.StagePayload.Shipment.ShipmentPayload

class SummaryMailRequestBody_Stage_StagePayload_ShipmentJsonAdapter(moshi: Moshi) :
    JsonAdapter<Shipment>() {
    /**
     * selectName returns 0 for deliveryGroup and 1 for payload, so the when branches below depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deliveryGroup", "payload")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deliveryGroup")

    private val shipmentPayloadAdapter: JsonAdapter<ShipmentPayload> =
        moshi.adapter(ShipmentPayload::class.java, emptySet(), "payload")

    @Volatile
    private var constructorRef: Constructor<Shipment>? = null

    override fun fromJson(reader: JsonReader): Shipment {
        reader.beginObject()
        var deliveryGroup: String? = null
        var payload: ShipmentPayload? = null
        // Bit 0 is cleared once deliveryGroup has been read; otherwise its default value is used
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deliveryGroup = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deliveryGroup", "deliveryGroup", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // A repeated payload key overwrites the earlier value, and an explicit null fails
                // here rather than at the missing-property check.
                1 -> payload = shipmentPayloadAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask starts at -1, and -1 and 0xfffffffe gives -2, so equality means deliveryGroup
        // was read and non-null. That makes the cast below hold and lets the plain constructor be
        // called.
        if (mask0 == 0xfffffffe.toInt()) {
            return Shipment(
                deliveryGroup as String,
                payload ?: throw Util.missingProperty("payload", "payload", reader),
            )
        }
        val localConstructor: Constructor<Shipment> = this.constructorRef
            ?: Shipment::class.java.getDeclaredConstructor(
                String::class.java,
                ShipmentPayload::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Here the mask is still -1 with bit 0 set, so Shipment supplies deliveryGroup itself and
        // the null passed for it is ignored. The last argument fills the marker parameter.
        return localConstructor.newInstance(
            deliveryGroup,
            payload ?: throw Util.missingProperty("payload", "payload", reader),
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Shipment?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("deliveryGroup")
        stringAdapter.toJson(writer, value_.deliveryGroup)
        writer.name("payload")
        shipmentPayloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    override fun toString(): String = buildString(72) { append("GeneratedJsonAdapter(SummaryMailRequestBody.Stage.StagePayload.Shipment)") }
}

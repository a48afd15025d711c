/*
 * Reads and writes ShipmentMail as a JSON object with "deliveryGroup" and "payload". Decoding
 * walks the keys, hands payload to the Payload adapter and notes in mask0 whether deliveryGroup
 * was seen. If it was, the plain constructor builds the result. Otherwise the reflected defaults
 * constructor cached in constructorRef is used, so deliveryGroup falls back to its declared
 * default. Encoding always writes both keys, deliveryGroup first.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.shipment

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ShipmentMailJsonAdapter(moshi: Moshi) : JsonAdapter<ShipmentMail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deliveryGroup", "payload")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "deliveryGroup")
    
    private val payloadAdapter: JsonAdapter<ShipmentMail.Payload> =
        moshi.adapter(ShipmentMail.Payload::class.java, emptySet(), "payload")
    
    @Volatile
    private var constructorRef: Constructor<ShipmentMail>? = null
    
    override fun fromJson(reader: JsonReader): ShipmentMail {
        reader.beginObject()
        var deliveryGroup: String? = null
        var payload: ShipmentMail.Payload? = null
        // All bits start set. Bit 0 (value 1) stands for deliveryGroup, the only parameter with a
        // default, and clearing it gives 0xfffffffe.
        var mask0 = -1
        while (reader.hasNext())  {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected here rather than replaced by the default; only a
                    // missing key uses the default.
                    deliveryGroup = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "deliveryGroup", "deliveryGroup", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // payload has no default, so it clears no bit. Both an explicit null and an absent
                // key fail.
                1 -> payload = payloadAdapter.fromJson(reader) ?: throw unexpectedNull("payload",
                    "payload", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality means deliveryGroup was read. The cast holds because bit 0 is cleared only
        // after a non-null value has been stored.
        return if (mask0 == 0xfffffffe.toInt()) {
            ShipmentMail(
                deliveryGroup = deliveryGroup as String,
                payload = payload ?: throw missingProperty("payload", "payload", reader)
            )
        } else {
            // Reached when deliveryGroup was absent. mask0 is still -1, so the defaults
            // constructor ignores the null passed for that parameter and uses the default group.
            val localConstructor = constructorRef ?: 
                ShipmentMail::class.java.getDeclaredConstructor(String::class.java,
                    ShipmentMail.Payload::class.java, Int::class.javaPrimitiveType,
                        ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                deliveryGroup,
                payload ?: throw missingProperty("payload", "payload", reader),
                mask0,
                null
            )
        }
    }
    
    override fun toJson(writer: JsonOutputWriter, value_: ShipmentMail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryGroup")
        stringAdapter.toJson(writer, value_.deliveryGroup)
        writer.name("payload")
        // Hands the value to the Payload adapter, which writes location, delivery and address in
        // that order.
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
    
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter").append('(').append("ShipmentMail")
            append(')') } 
}

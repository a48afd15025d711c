/*
 * Converts ShipmentMail.Payload.Location to and from a JSON object with "code" and "coordinates".
 * fromJson reads the keys in any order, and a bit in mask0 records whether coordinates was
 * present. If it was, the object is built through the ordinary constructor. If it was not, a
 * reflected constructor that applies declared defaults is used and kept in constructorRef. The
 * coordinates value goes through an adapter obtained with the SerializeNullField qualifier, so its
 * null handling is up to whatever adapter Moshi returns for that qualifier.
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
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

class ShipmentMail_Payload_LocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShipmentMail.Payload.Location>() {
    /**
     * The order here fixes the indexes returned by selectName: 0 for code, 1 for coordinates and
     * -1 for unknown keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "coordinates")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "code")
    
    private val nullableCoordinatesAtSerializeNullFieldAdapter: JsonAdapter<ShipmentMail.Payload.Coordinates?> =
        moshi.adapter(ShipmentMail.Payload.Coordinates::class.java,
            kotlin.collections.setOf(SerializeNullField()),
            "coordinates")
    
    /**
     * Set on the first decode without coordinates and reused afterwards. Concurrent first calls
     * may each look it up, and all store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ShipmentMail.Payload.Location>? = null
    
    override fun fromJson(reader: JsonReader): ShipmentMail.Payload.Location {
        reader.beginObject()
        var code: String? = null
        var coordinates: ShipmentMail.Payload.Coordinates? = null
        // -1 has every bit set, meaning "use the default". Only bit 1 (value 2), for coordinates,
        // is ever cleared, because code has no default.
        var mask0 = -1
        while (reader.hasNext())  {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails at once. A code key that never appears is reported
                    // after the loop.
                    code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code",
                        "code", reader)
                }
                1 -> {
                    coordinates = nullableCoordinatesAtSerializeNullFieldAdapter.fromJson(reader)
                    // Clearing bit 1 turns -1 into 0xfffffffd. This happens even when the JSON
                    // value is null, so an explicit null counts as present.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality means coordinates was read, so the plain constructor gets both values. With
        // mask0 still -1, the else branch lets the declared default of null apply.
        return if (mask0 == 0xfffffffd.toInt()) {
            ShipmentMail.Payload.Location(
                code = code ?: throw missingProperty("code", "code", reader),
                coordinates = coordinates
            )
        } else {
            // The lookup needs the exact signature of the defaults constructor: the two
            // properties, an int mask and the marker type.
            val localConstructor = constructorRef ?:
            ShipmentMail.Payload.Location::class.java.getDeclaredConstructor(String::class.java,
                    ShipmentMail.Payload.Coordinates::class.java, Int::class.javaPrimitiveType,
                    ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The final null fills the marker parameter, and mask0 tells the constructor which
            // arguments to replace with defaults.
            localConstructor.newInstance(
                code ?: throw missingProperty("code", "code", reader),
                coordinates,
                mask0,
                null
            )
        }
    }
    
    override fun toJson(writer: JsonOutputWriter, value_: ShipmentMail.Payload.Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("coordinates")
        nullableCoordinatesAtSerializeNullFieldAdapter.toJson(writer, value_.coordinates)
        writer.endObject()
    }
    
    /**
     * The capacity of 51 is the exact result length: 20 for the prefix, 2 for the parentheses and
     * 29 for the type name.
     */
    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter").append('(').append("ShipmentMail.Payload.Location")
            append(')') } 
}

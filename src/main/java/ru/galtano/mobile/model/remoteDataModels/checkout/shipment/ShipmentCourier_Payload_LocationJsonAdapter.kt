/*
 * Converts ShipmentCourier.Payload.Location to and from a JSON object with the keys "code" and
 * "coordinates". fromJson reads the keys in any order and records in mask0 whether coordinates
 * appeared. It then builds the object either with the plain constructor or with Kotlin's defaults
 * constructor, which it reaches by reflection and caches in constructorRef. toJson writes both
 * keys in a fixed order. The coordinates adapter is looked up with the SerializeNullField
 * qualifier, so the adapter Moshi supplies for that qualifier decides how coordinates is read and
 * written.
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

class ShipmentCourier_Payload_LocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShipmentCourier.Payload.Location>() {
    /**
     * selectName returns the index of the matched name: 0 for code, 1 for coordinates and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "coordinates")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "code")
    
    private val nullableCoordinatesAtSerializeNullFieldAdapter: JsonAdapter<ShipmentCourier.Payload.Coordinates?> =
        moshi.adapter(ShipmentCourier.Payload.Coordinates::class.java,
            kotlin.collections.setOf(SerializeNullField()),
            "coordinates")
    
    /**
     * Filled on the first decode that needs the defaults constructor. If two threads race, the
     * lookup is simply repeated and both store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ShipmentCourier.Payload.Location>? = null
    
    override fun fromJson(reader: JsonReader): ShipmentCourier.Payload.Location {
        reader.beginObject()
        var code: String? = null
        var coordinates: ShipmentCourier.Payload.Coordinates? = null
        // All bits start set, which means "use the default". Bit 1 (value 2) stands for
        // coordinates. code has no default, so no bit is ever cleared for it.
        var mask0 = -1
        while (reader.hasNext())  {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for code fails here. An absent code fails later
                    // through missingProperty.
                    code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code",
                        "code", reader)
                }
                1 -> {
                    coordinates = nullableCoordinatesAtSerializeNullFieldAdapter.fromJson(reader)
                    // -1 and 0xfffffffd clears only bit 1, which leaves 0xfffffffd. A repeated key
                    // clears the same bit again with no change, and the later value wins.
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
        // Equality means coordinates was present, so every argument is known and the plain
        // constructor is used. If the key was absent, mask0 stays -1 and the else branch lets the
        // declared default for coordinates apply.
        return if (mask0 == 0xfffffffd.toInt()) {
            ShipmentCourier.Payload.Location(
                code = code ?: throw missingProperty("code", "code", reader),
                coordinates = coordinates
            )
        } else {
            // The defaults constructor takes the normal parameters, then the int mask, then a
            // marker argument; the trailing null fills that marker slot.
            val localConstructor = constructorRef ?:
            ShipmentCourier.Payload.Location::class.java.getDeclaredConstructor(String::class.java,
                    ShipmentCourier.Payload.Coordinates::class.java, Int::class.javaPrimitiveType,
                    ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                code ?: throw missingProperty("code", "code", reader),
                coordinates,
                mask0,
                null
            )
        }
    }
    
    override fun toJson(writer: JsonOutputWriter, value_: ShipmentCourier.Payload.Location?) {
        if (value_ == null) {
            // A null object cannot be written by this adapter; wrapping it with nullSafe() writes
            // JSON null instead.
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
     * The capacity of 54 is the exact length of the result: 20 for the prefix, 2 for the
     * parentheses and 32 for the type name.
     */
    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter").append('(').append("ShipmentCourier.Payload.Location")
            append(')') } 
}

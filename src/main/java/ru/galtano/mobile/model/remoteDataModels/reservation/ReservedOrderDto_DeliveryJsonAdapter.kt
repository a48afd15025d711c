/*
 * Converts ReservedOrderDto.Delivery to and from a JSON object with the keys "pickPointId" and
 * "serviceId". Each value goes through its own nullable adapter obtained from Moshi. fromJson
 * clears one mask bit per key it sees, then compares the mask with the value it has when both keys
 * are present. That value picks the plain constructor; any other mask uses Kotlin's defaults
 * constructor, found by reflection once and cached. toJson writes both names in a fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import ru.galtano.mobile.model.remoteDataModels.reservation.ReservedOrderDto.Delivery

public class ReservedOrderDto_DeliveryJsonAdapter(moshi: Moshi) : JsonAdapter<Delivery>() {
    /**
     * The order of names here sets the indexes used in fromJson: 0 is pickPointId and 1 is
     * serviceId, and the mask bits follow the same positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pickPointId", "serviceId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pickPointId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "serviceId")

    @Volatile
    private var constructorRef: Constructor<Delivery>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ReservedOrderDto.Delivery").append(')')
    }

    override fun fromJson(reader: JsonReader): Delivery {
        var pickPointId: String? = null
        var serviceId: Int? = null
        // Starts with all bits set, which means no parameter has been read yet; bit 0 is
        // pickPointId and bit 1 is serviceId.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown names and their values, nested objects included, are discarded.
                    reader.skipValue()
                }
                0 -> {
                    pickPointId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    serviceId = this.nullableIntAdapter.fromJson(reader)
                    // 0xfffffffd has only bit 1 cleared, which marks serviceId as read.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"serviceId": 5} leaves 0xfffffffd, which does not match, so the reflective
        // call keeps bit 0 set and pickPointId takes its default of null; with both keys present
        // the mask is 0xfffffffc.
        if (mask0 == 0xfffffffc.toInt()) {
            // Every defaulted parameter was read, so the constructor is called directly
            return Delivery(
                pickPointId = pickPointId,
                serviceId = serviceId,
            )
        } else {
            // Missing values are filled in by the synthetic defaults constructor using the mask
            val localConstructor: Constructor<Delivery> = this.constructorRef ?:
                Delivery::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask is passed with its high bits still set; only the low bits matched to real
            // parameters affect which defaults apply.
            return localConstructor.newInstance(
                pickPointId,
                serviceId,
                mask0,
                null,
            )
        }
    }

    /**
     * Null field values are still handed to the nested adapters, and whether the name appears with
     * null depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Delivery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pickPointId")
        this.nullableStringAdapter.toJson(writer, value_.pickPointId)
        writer.name("serviceId")
        this.nullableIntAdapter.toJson(writer, value_.serviceId)
        writer.endObject()
    }
}

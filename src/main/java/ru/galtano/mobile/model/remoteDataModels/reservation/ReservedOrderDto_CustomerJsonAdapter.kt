/*
 * Reads and writes ReservedOrderDto.Customer as a JSON object with one known key, "userId", and
 * passes the value through a nullable Int adapter obtained from Moshi. While reading, a mask
 * records whether that key appeared. The mask then decides between the plain constructor and the
 * reflective defaults constructor, which is looked up once and kept. On writing, the key is always
 * emitted, and a null instance is refused.
 */
package ru.galtano.mobile.model.remoteDataModels.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import ru.galtano.mobile.model.remoteDataModels.reservation.ReservedOrderDto.Customer

public class ReservedOrderDto_CustomerJsonAdapter(moshi: Moshi) : JsonAdapter<Customer>() {
    /**
     * selectName returns the index of a matching name in this list, or -1 for any other name, so
     * index 0 here means "userId".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "userId")

    @Volatile
    private var constructorRef: Constructor<Customer>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ReservedOrderDto.Customer").append(')')
    }

    override fun fromJson(reader: JsonReader): Customer {
        var userId: Int? = null
        // -1 sets every bit; each set bit asks the defaults constructor to use that parameter's
        // default value, and bit 0 is userId.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = this.nullableIntAdapter.fromJson(reader)
                    // The bit is cleared as soon as the key is seen, even if its value is JSON
                    // null, because null is a legal value for userId.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // With {"userId": 7} the mask is 0xfffffffe and the constructor is called directly;
        // without the key it stays -1, and the reflective path fills userId with its default.
        if (mask0 == 0xfffffffe.toInt()) {
            // Every defaulted parameter was read, so the constructor is called directly
            return Customer(
                userId = userId,
            )
        } else {
            // Missing values are filled in by the synthetic defaults constructor using the mask
            val localConstructor: Constructor<Customer> = this.constructorRef ?:
                Customer::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The arguments follow the looked-up signature: the value, the int mask, then null for
            // the marker parameter.
            return localConstructor.newInstance(
                userId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Customer?) {
        // A null instance cannot be written here; callers that need JSON null must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        this.nullableIntAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}

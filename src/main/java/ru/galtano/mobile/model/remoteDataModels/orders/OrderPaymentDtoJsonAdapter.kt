/*
 * Converts OrderPaymentDto to and from JSON by matching keys against a fixed option list. fromJson
 * records in a bit mask which of the five keys appeared. When all five did, it calls the primary
 * constructor; otherwise it calls the Kotlin default-arguments constructor through a cached
 * reflective handle, so absent properties take their declared defaults. toJson writes all five
 * names in a fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.orders

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as AdapterSupport
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class OrderPaymentDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderPaymentDto>() {

    /**
     * Each name's position is the index selectName returns and must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentSystemId", "code", "name", "amount", "isPaid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "paymentSystemId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPaid")

    /**
     * Cache for the reflective constructor, filled on first need; volatile so other threads see
     * the stored handle, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OrderPaymentDto>? = null

    override fun fromJson(reader: JsonReader): OrderPaymentDto? {
        // All bits are set at the start; each key found clears its own bit, bit 0 for
        // paymentSystemId through bit 4 for isPaid.
        var mask0 = -1
        var paymentSystemId: String? = null
        var code: String? = null
        var name: String? = null
        var amount: String? = null
        var isPaid: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    paymentSystemId = nullableStringAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so an explicit null counts as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    amount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isPaid = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // For example, with only code and isPaid present the mask is 0xffffffed, so bits 0, 2 and
        // 3 remain set, this test fails, and the reflective path gives paymentSystemId, name and
        // amount their defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with default values are present, constructor works fine
            return OrderPaymentDto(
                paymentSystemId,
                code,
                name,
                amount,
                isPaid
            )
        }
        // Reflectively create constructor and bind masks
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = OrderPaymentDto::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, AdapterSupport.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // Set mask bits mark which arguments the constructor replaces with defaults; the trailing
        // marker argument is null.
        return localConstructor.newInstance(paymentSystemId, code, name, amount, isPaid, mask0, null)
    }

    override fun toJson(writer: JsonOutputWriter, value_: OrderPaymentDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("paymentSystemId")
        // Null properties still go through the adapter, and whether they appear as null or are
        // dropped follows the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.paymentSystemId)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value_.amount)
        writer.name("isPaid")
        nullableBooleanAdapter.toJson(writer, value_.isPaid)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OrderPaymentDto" + ")"
    }
}

/*
 * Reads and writes PaymentTokenDto.CardExpire as a JSON object with month and year keys. fromJson
 * records which keys it saw in a bit mask. If both keys were present, it calls the ordinary
 * constructor. Otherwise it calls the Kotlin synthetic defaults constructor, which it finds by
 * reflection and caches in constructorRef.
 */
package ru.galtano.mobile.model.remoteDataModels.payment

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PaymentTokenDto_CardExpireJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentTokenDto.CardExpire>() {
    private val options: JsonReader.Options = JsonReader.Options.of("month", "year")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "month")

    /**
     * Volatile, so a constructor cached by one thread is visible to the others. Two threads making
     * the first call at the same time may both look it up, and both store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentTokenDto.CardExpire>? = null

    public override fun fromJson(reader: JsonReader): PaymentTokenDto.CardExpire {
        var month: String? = null
        var year: String? = null
        // Starts with all bits set. Each key read clears its own bit, bit 0 for month and bit 1
        // for year, so any bit still set marks a parameter that needs its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    month = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    year = nullableStringAdapter.fromJson(reader)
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
        // When both keys were seen, 0xffffffff with bits 0 and 1 cleared gives this value, and the
        // ordinary constructor is enough. If only month was present, the mask is 0xfffffffe, and
        // the else branch passes that mask so year gets its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return PaymentTokenDto.CardExpire(
                month = month,
                year = year
            )
        } else {
            val localConstructor: Constructor<PaymentTokenDto.CardExpire> = this.constructorRef ?:
                PaymentTokenDto.CardExpire::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                    it }
            return localConstructor.newInstance(
                month,
                year,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonOutputWriter, value_: PaymentTokenDto.CardExpire?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("month")
        nullableStringAdapter.toJson(writer, value_.month)
        writer.name("year")
        nullableStringAdapter.toJson(writer, value_.year)
        writer.endObject()
    }

    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PaymentTokenDto.CardExpire").append(')')
    }
}

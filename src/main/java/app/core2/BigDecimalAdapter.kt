/*
 * Moshi adapter that reads a JSON null as null, and any other value through nextString into a
 * BigDecimal rounded HALF_UP to four decimal places.
 */
package app.core2

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.math.BigDecimal
import java.math.RoundingMode

/** Адаптер Moshi, позволяющий десериализовать [BigDecimal] со scale = 4 */
internal class BigDecimalAdapter : JsonAdapter<BigDecimal?>() {

    override fun fromJson(reader: JsonReader): BigDecimal? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<Any>().let { null }
        // For example "1.23456" becomes 1.2346 and "2" becomes 2.0000.
        return BigDecimal(reader.nextString()).setScale(4, RoundingMode.HALF_UP)
    }

    override fun toJson(writer: JsonWriter, value: BigDecimal?) {
        value?.toString()
    }
}

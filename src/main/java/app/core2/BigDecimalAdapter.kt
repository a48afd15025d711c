package app.core2

import Zb.p_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.math.BigDecimal
import java.math.RoundingMode

/** Адаптер Moshi, позволяющий десериализовать [BigDecimal] со scale = 4 */
internal class BigDecimalAdapter : JsonAdapter<BigDecimal?>() {

    override fun fromJson(reader: JsonReader): BigDecimal? {
        if (reader.O() == JsonReader.Token.NULL) return reader.M().let { null }
        // Every value is rescaled to four decimals, rounding half up. For example, 1.23456 becomes
        // 1.2346 and 5 becomes 5.0000.
        return BigDecimal(reader.N()).setScale(4, RoundingMode.HALF_UP)
    }

    override fun toJson(writer: p_2, value: BigDecimal?) {
        value?.toString()
    }
}

/*
 * Moshi adapter that reads and writes MoscowDate as RFC 3339 text through Rfc3339DateJsonAdapter,
 * wrapping each parsed Date and writing the wrapped date; null maps to null.
 */
package app.core2

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

/** Адаптер Moshi для [MoscowDate] */
internal class DateAdapter : JsonAdapter<MoscowDate?>() {

    override fun fromJson(reader: JsonReader): MoscowDate? =
        Rfc3339DateJsonAdapter().fromJson(reader)?.let { MoscowDate(it) }

    override fun toJson(writer: JsonWriter, value: MoscowDate?) {
        Rfc3339DateJsonAdapter().toJson(writer, value?.date)
    }
}

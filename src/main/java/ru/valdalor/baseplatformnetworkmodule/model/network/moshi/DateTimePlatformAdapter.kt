/*
 * Converts DateTime to and from ISO 8601 text, reading with Gson's ISO8601Utils and writing with
 * Moshi's RFC 3339 adapter.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network.moshi

import com.google.gson.internal.bind.util.ISO8601Utils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import ru.valdalor.baseplatformnetworkmodule.model.dto.DateTime
import java.text.ParsePosition

class DateTimePlatformAdapter : JsonAdapter<DateTime>() {

    override fun fromJson(reader: JsonReader): DateTime? {
        if (reader.peek() != JsonReader.Token.NULL) {
            // Blank text returns null before reaching the parser; text the parser rejects makes it
            // throw.
            val dataString = reader.nextString().takeIf { !it.isBlank() }
            ISO8601Utils.parse(dataString ?: return null, ParsePosition(0))?.let {
                return DateTime(it)
            }
        } else reader.nextNull<Any>()
        return null
    }

    override fun toJson(writer: JsonWriter, value: DateTime?) =
        Rfc3339DateJsonAdapter().toJson(writer, value?.date)

}

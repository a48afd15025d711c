/*
 * Converts ClosestUpcomingExpiration to and from a JSON object with the keys amount and date,
 * handing each value to an adapter taken from the Moshi instance given to the constructor.
 * fromJson walks the object's names, matches each against a fixed options table by index, and
 * builds the result only after the object is closed. toJson writes both keys on every call, in the
 * same order as the options table.
 */
package ru.galtano.mobile.model.remoteDataModels.user

import app.core2.MoscowDate
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.math.BigDecimal

class ClosestUpcomingExpirationJsonAdapter(moshi: Moshi) : JsonAdapter<ClosestUpcomingExpiration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "date")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val nullableDateTimeAdapter: JsonAdapter<MoscowDate?> =
        moshi.adapter(MoscowDate::class.java, emptySet(), "date")

    override fun fromJson(reader: JsonReader): ClosestUpcomingExpiration {
        reader.beginObject()
        var amount: BigDecimal? = null
        var date: MoscowDate? = null
        while (reader.hasNext()) {
            // selectName returns the position in options, so 0 means amount and 1 means date; -1
            // marks an unlisted key, and its name and value are both skipped so the reader stays
            // aligned.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> amount = nullableBigDecimalAdapter.fromJson(reader)
                1 -> date = nullableDateTimeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Neither field is required, so an input of {} yields an instance with both amount and
        // date null.
        return ClosestUpcomingExpiration(amount = amount, date = date)
    }

    override fun toJson(writer: JsonWriter, value_: ClosestUpcomingExpiration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableBigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("date")
        nullableDateTimeAdapter.toJson(writer, value_.date)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClosestUpcomingExpiration)"
}

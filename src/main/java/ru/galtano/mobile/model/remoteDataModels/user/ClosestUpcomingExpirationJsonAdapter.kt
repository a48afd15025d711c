package ru.galtano.mobile.model.remoteDataModels.user

import app.core2.MoscowDate
import Zb.p_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.math.BigDecimal

/**
 * No key is required here. An empty object yields both fields as null.
 */
class ClosestUpcomingExpirationJsonAdapter(moshi: Moshi) : JsonAdapter<ClosestUpcomingExpiration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "date")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val nullableDateTimeAdapter: JsonAdapter<MoscowDate?> =
        moshi.adapter(MoscowDate::class.java, emptySet(), "date")

    override fun fromJson(reader: JsonReader): ClosestUpcomingExpiration {
        reader.c()
        var amount: BigDecimal? = null
        var date: MoscowDate? = null
        while (reader.i()) {
            // Indices 0 and 1 follow the name order in options, so reordering one without the
            // other would assign values to the wrong field.
            when (reader.Y(options)) {
                -1 -> {
                    reader.a0()
                    reader.m0()
                }
                0 -> amount = nullableBigDecimalAdapter.fromJson(reader)
                1 -> date = nullableDateTimeAdapter.fromJson(reader)
            }
        }
        reader.e()
        return ClosestUpcomingExpiration(amount = amount, date = date)
    }

    /**
     * Both keys are written on every call, amount before date.
     */
    override fun toJson(writer: p_2, value_: ClosestUpcomingExpiration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.l("amount")
        nullableBigDecimalAdapter.toJson(writer, value_.amount)
        writer.l("date")
        nullableDateTimeAdapter.toJson(writer, value_.date)
        writer.i()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClosestUpcomingExpiration)"
}

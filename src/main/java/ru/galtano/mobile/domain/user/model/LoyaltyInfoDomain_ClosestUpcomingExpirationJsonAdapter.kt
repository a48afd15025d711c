/*
 * Reads and writes the nested expiration object as {"amount", "date"} with Moshi. Both fields are
 * nullable and have no defaults, so fromJson needs no null checks and no mask: a missing key and a
 * JSON null both leave the field null. Unknown keys are skipped, and a repeated key keeps its last
 * value.
 */
package ru.galtano.mobile.domain.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import app.core2.MoscowDate
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import app.cache.CacheWriteAction

internal class LoyaltyInfoDomain_ClosestUpcomingExpirationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoyaltyInfoDomain.ClosestUpcomingExpiration>() {

    private val options: JsonReader.Options = JsonReader.Options.of("amount", "date")

    /**
     * javaObjectType requests the boxed Int adapter, so amount may be JSON null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "amount")

    /**
     * The accepted date format is decided by whichever adapter Moshi supplies for MoscowDate.
     */
    private val dateAdapter: JsonAdapter<MoscowDate?> = moshi.adapter(
        MoscowDate::class.java, emptySet(), "date")

    override fun fromJson(reader: JsonReader): LoyaltyInfoDomain.ClosestUpcomingExpiration {
        var amount: Int? = null
        var date: MoscowDate? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = this.intAdapter.fromJson(reader)
                }
                1 -> {
                    date = this.dateAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return LoyaltyInfoDomain.ClosestUpcomingExpiration(amount, date)
    }

    override fun toJson(
        writer: JsonOutputWriter,
        value_: LoyaltyInfoDomain.ClosestUpcomingExpiration?
    ) {
        // A null input throws rather than writing JSON null, so a caller with a nullable value
        // must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("amount")
        this.intAdapter.toJson(writer, value_.amount)
        writer.name("date")
        this.dateAdapter.toJson(writer, value_.date)
        writer.endObject()
    }

    override fun toString(): String {
        return CacheWriteAction.buildWithCapacity(
            65, "GeneratedJsonAdapter(LoyaltyInfoDomain.ClosestUpcomingExpiration)")
    }
}

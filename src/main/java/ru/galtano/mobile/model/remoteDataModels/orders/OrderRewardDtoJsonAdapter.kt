/*
 * Converts OrderRewardDto to and from JSON using a single amount key; other keys are skipped and
 * nothing is required.
 */
package ru.galtano.mobile.model.remoteDataModels.orders

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class OrderRewardDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderRewardDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("amount")

    /**
     * The boxed Double type lets a JSON null be read and written as null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): OrderRewardDto {
        var amount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A missing key and a JSON null both leave amount null; for example,
                // {"amount":12.5} gives 12.5 and {} gives null.
                0 -> amount = nullableDoubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return OrderRewardDto(
            amount = amount
        )
    }

    /**
     * Always writes the amount name; a null value_ throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonOutputWriter, value_: OrderRewardDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OrderRewardDto" + ")"
    }
}

package ru.galtano.mobile.model.remoteDataModels.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonWriter

import java.math.BigDecimal


class Product_AmountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Product.Amount>() {
    /**
     * Positions 0 and 1 here drive the when branches below, so keep them aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "discounted")

    /**
     * One adapter serves both total and discounted because they share a type and qualifier set.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "total")

    /**
     * Capacity 36 is the exact length: 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("Product.Amount").append(')')
    }

    override fun fromJson(reader: JsonReader): Product.Amount {
        reader.beginObject()
        var total: BigDecimal? = null
        var discounted: BigDecimal? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A key missing from the payload leaves its field null.
                0 -> total = nullableBigDecimalAdapter.fromJson(reader)
                1 -> discounted = nullableBigDecimalAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Product.Amount(
            total = total,
            discounted = discounted,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Product.Amount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        nullableBigDecimalAdapter.toJson(writer, value_.total)
        writer.name("discounted")
        nullableBigDecimalAdapter.toJson(writer, value_.discounted)
        writer.endObject()
    }
}

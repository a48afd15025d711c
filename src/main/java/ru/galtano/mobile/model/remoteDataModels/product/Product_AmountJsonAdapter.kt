/*
 * Converts Product.Amount to and from a JSON object holding total and discounted, both handled by
 * one shared nullable BigDecimal adapter. fromJson collects the two values into locals, and any
 * value whose branch never runs stays null. It builds the Amount after the loop, and toJson writes
 * total then discounted.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.k_2

import ek.o_2

import java.math.BigDecimal

import mm.a0_2

class Product_AmountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Product.Amount>() {
    private val options: k_2.a_2 = k_2.a_2.a("total", "discounted")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.c(BigDecimal::class.java, a0_2.a, "total")

    /**
     * Capacity 36 matches the text: 21 characters for the prefix, 14 for Product.Amount and 1 for
     * the bracket.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("Product.Amount").append(')')
    }

    override fun fromJson(reader: k_2): Product.Amount {
        reader.c()
        var total: BigDecimal? = null
        var discounted: BigDecimal? = null
        while (reader.k()) {
            when (reader.h0(options)) {
                -1 -> {
                    reader.p0()
                    reader.w0()
                }

                0 -> total = nullableBigDecimalAdapter.fromJson(reader)
                1 -> discounted = nullableBigDecimalAdapter.fromJson(reader)
            }
        }
        reader.e()
        return Product.Amount(
            total = total,
            discounted = discounted,
        )
    }

    override fun toJson(writer: o_2, value_: Product.Amount?) {
        // A null Amount is rejected instead of written, and the message points callers to
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.o("total")
        nullableBigDecimalAdapter.toJson(writer, value_.total)
        writer.o("discounted")
        nullableBigDecimalAdapter.toJson(writer, value_.discounted)
        writer.k()
    }
}

/*
 * Converts Product.Picture to and from a JSON object with cdnType and url, both strings handled by
 * one shared nullable String adapter. fromJson keeps each value in a local that stays null unless
 * branch 0 or 1 assigns it, then constructs the Picture after the loop. toJson emits cdnType, then
 * url.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.k_2

import ek.o_2

import mm.a0_2

class Product_PictureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Product.Picture>() {
    private val options: k_2.a_2 = k_2.a_2.a("cdnType", "url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.c(String::class.java, a0_2.a, "cdnType")

    /**
     * Capacity 37 fits exactly: 21 prefix characters, 15 for Product.Picture and the closing
     * bracket.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("Product.Picture").append(')')
    }

    override fun fromJson(reader: k_2): Product.Picture {
        reader.c()
        var cdnType: String? = null
        var url: String? = null
        while (reader.k()) {
            when (reader.h0(options)) {
                -1 -> {
                    reader.p0()
                    reader.w0()
                }

                0 -> cdnType = nullableStringAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.e()
        return Product.Picture(
            cdnType = cdnType,
            url = url,
        )
    }

    override fun toJson(writer: o_2, value_: Product.Picture?) {
        // Null input throws instead of writing anything.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.o("cdnType")
        nullableStringAdapter.toJson(writer, value_.cdnType)
        writer.o("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.k()
    }
}

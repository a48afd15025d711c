package ru.galtano.mobile.model.remoteDataModels.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonWriter


class Product_PictureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Product.Picture>() {
    /**
     * Positions 0 and 1 here drive the when branches below, so keep them aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cdnType", "url")

    /**
     * cdnType and url share this adapter because they have the same type and qualifier set.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cdnType")

    /**
     * Capacity 37 is the exact length: 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("Product.Picture").append(')')
    }

    override fun fromJson(reader: JsonReader): Product.Picture {
        reader.beginObject()
        var cdnType: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> cdnType = nullableStringAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Absent keys leave cdnType or url null.
        return Product.Picture(
            cdnType = cdnType,
            url = url,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Product.Picture?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cdnType")
        nullableStringAdapter.toJson(writer, value_.cdnType)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}

/*
 * Converts CustomerProductAttractionRequestBody to and from JSON for Moshi. type and productId go
 * through a non-null String adapter, and fromJson throws if either arrives as JSON null or never
 * appears. rate uses a nullable adapter and stays null when absent. Because no parameter has a
 * default, the primary constructor is always called directly, with no mask and no reflection.
 */
package ru.galtano.mobile.model.remoteDataModels.product.attraction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CustomerProductAttractionRequestBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<CustomerProductAttractionRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "productId", "rate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "rate")

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("CustomerProductAttractionRequestBody")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): CustomerProductAttractionRequestBody {
        // Nullable locals let the code tell after the loop whether a required key never arrived.
        var type: String? = null
        var productId: String? = null
        var rate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails immediately, naming both the
                    // property and the JSON key.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    productId = stringAdapter.fromJson(reader)
                    if (productId == null) {
                        throw Util.unexpectedNull("productId", "productId", reader)
                    }
                }
                // rate accepts null and is left null when the key is missing.
                2 -> rate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside the three known names are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never arrived fails here; for example, {"type":"rating","rate":"5"}
        // throws missingProperty for productId.
        return CustomerProductAttractionRequestBody(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                productId = productId ?: throw Util.missingProperty("productId", "productId",
                        reader),
                rate = rate
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomerProductAttractionRequestBody?) {
        // Null values are rejected; callers must use nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("rate")
        nullableStringAdapter.toJson(writer, value_.rate)
        writer.endObject()
    }
}

/*
 * Converts ProductCardDto to and from a JSON object with one key, "data", stored in productData
 * and handled by the adapter Moshi provides for ProductCardDto.ProductData. fromJson notes whether
 * "data" appeared. If it did, it calls the primary constructor; if not, it calls the Kotlin
 * default-argument constructor, found by reflection on first need and cached, so productData takes
 * its declared default. toJson writes the single key back.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import app.interaction.SharedUtils
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ProductCardDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductCardDto>() {

    /**
     * The JSON key is "data" even though the property is productData; selectName yields 0 for it
     * and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val nullableProductDataAdapter: JsonAdapter<ProductCardDto.ProductData?> =
        moshi.adapter(ProductCardDto.ProductData::class.java, emptySet(), "productData")

    /**
     * Cached after the first object read without "data"; volatile so the stored reference is
     * visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ProductCardDto>? = null

    override fun fromJson(reader: JsonReader): ProductCardDto {
        reader.beginObject()
        var productData: ProductCardDto.ProductData? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1

        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // selectName leaves an unknown name unread, so the name and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    productData = nullableProductDataAdapter.fromJson(reader)
                    // The single bit is cleared by assigning -2; an explicit JSON null counts as
                    // present and bypasses the default.
                    mask = -2
                }
            }
        }
        reader.endObject()

        // A missing "data" leaves the mask at -1, which tells the default-argument constructor to
        // use the default for productData.
        if (mask == -2) {
            return ProductCardDto(productData)
        } else {
            // Missing properties get their defaults through the synthetic constructor
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = ProductCardDto::class.java.getDeclaredConstructor(
                    ProductCardDto.ProductData::class.java,
                    Int::class.java,
                    ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // Arguments are the parsed value, the mask and null for the marker parameter.
            return constructorRef.newInstance(productData, mask, null)
        }
    }

    override fun toJson(writer: JsonOutputWriter, value_: ProductCardDto?) {
        // A null instance throws; nullSafe() wraps this adapter to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableProductDataAdapter.toJson(writer, value_.productData)
        writer.endObject()
    }

    override fun toString(): String = SharedUtils.buildMessage(36, "GeneratedJsonAdapter(ProductCardDto)")
}

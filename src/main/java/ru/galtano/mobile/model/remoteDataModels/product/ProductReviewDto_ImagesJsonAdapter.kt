/*
 * Converts ProductReviewDto.Images to and from a JSON object with the keys "id" and "src".
 * fromJson notes in a bit mask which keys appeared, then calls either the plain constructor or a
 * defaults-applying constructor found by reflection. toJson writes both keys in a fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for ProductReviewDto.Images.
 */
internal class ProductReviewDto_ImagesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductReviewDto.Images>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "src")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "src")

    /**
     * Caches the defaults constructor, looked up the first time it is needed; it is volatile so
     * other threads see it once set, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductReviewDto.Images>? = null

    override fun fromJson(reader: JsonReader): ProductReviewDto.Images {
        var localId: Int? = null
        var localSrc: String? = null
        // All bits start set, and each key found clears its own bit (id is bit 0, src is bit 1),
        // so a bit still set means that parameter should take its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped with their values, so extra server fields do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    localSrc = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -4 has every bit set except the two lowest, so both keys were present, even if one was
        // JSON null. For example, if only "id" is seen the mask is -2, the else branch runs and
        // src falls back to its null default.
        if (mask == -4) {
            return ProductReviewDto.Images(
                id = localId,
                src = localSrc
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                localConstructorRef = ProductReviewDto.Images::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                                .also { constructorRef = it }
            }
            return localConstructorRef.newInstance(
                localId,
                
                localSrc,
                
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductReviewDto.Images?) {
        if (value_ == null) {
            throw NullPointerException("value_ wa" + "s null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("src")
        nullableStringAdapter.toJson(writer, value_.src)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(ProductReviewDto.Images)")
    }
}

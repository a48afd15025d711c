/*
 * Converts JSON objects with up to four keys to and from ProductCardDto.ProductData.Rating using
 * Moshi. fromJson reads the known keys through shared String and Int adapters and records which
 * keys appeared in a bitmask. If every key appeared, it calls the normal constructor; otherwise it
 * calls a defaults constructor found by reflection and cached in constructorRef. toJson writes all
 * four keys in a fixed order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

class ProductCardDto_ProductData_RatingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductCardDto.ProductData.Rating>() {
    /**
     * The index order here matches the selectName results 0 to 3 in fromJson, so reordering these
     * names would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "customerProductAttractionRate", "reviews", "votes")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "count")

    /**
     * This one Int adapter is shared by customerProductAttractionRate, reviews and votes.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "customerProductAttractionRate")

    /**
     * Volatile makes a constructor looked up on one thread visible to other threads; a race
     * between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductCardDto.ProductData.Rating>? = null

    override fun fromJson(reader: JsonReader): ProductCardDto.ProductData.Rating {
        reader.beginObject()
        var count: String? = null
        var customerProductAttractionRate: Int? = null
        var reviews: Int? = null
        var votes: Int? = null
        // Every bit starts set, and reading a key clears its bit (count 1,
        // customerProductAttractionRate 2, reviews 4, votes 8). A bit is cleared even when the
        // value is JSON null, so an explicit null still overrides the default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    count = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    customerProductAttractionRate = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    reviews = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    votes = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 means all four low bits are cleared, so every key appeared. For example, if only
        // count and votes are present, the mask is -1 and not 1 and not 8 = -10, which takes the
        // defaults path.
        if (mask == -16) {
            return ProductCardDto.ProductData.Rating(
                count = count,
                customerProductAttractionRate = customerProductAttractionRate,
                reviews = reviews,
                votes = votes
            )
        } else {
            // Some properties were absent: use the synthetic constructor that applies their defaults
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // This parameter list must match the four fields plus the Int mask and the marker,
                // so any change to Rating's fields must be mirrored here.
                localConstructor = ProductCardDto.ProductData.Rating::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // Set bits in mask tell the constructor which arguments to replace with defaults, and
            // the trailing null fills the marker slot.
            return localConstructor.newInstance(
                count,
                customerProductAttractionRate,
                reviews,
                votes,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductCardDto.ProductData.Rating?) {
        if (value_ == null) {
            // Null values are rejected here; wrapping the adapter with nullSafe handles them
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        nullableStringAdapter.toJson(writer, value_.count)
        writer.name("customerProductAttractionRate")
        nullableIntAdapter.toJson(writer, value_.customerProductAttractionRate)
        writer.name("reviews")
        nullableIntAdapter.toJson(writer, value_.reviews)
        writer.name("votes")
        nullableIntAdapter.toJson(writer, value_.votes)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(55) { append("GeneratedJsonAdapter(ProductCardDto.ProductData.Rating)") }
}

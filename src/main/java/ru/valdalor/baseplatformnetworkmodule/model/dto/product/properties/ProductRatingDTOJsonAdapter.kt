/*
 * Converts ProductRatingDTO to and from a JSON object keyed count, votes, reviews and
 * customerProductAttractionRate. The DTO's constructor has no default values, so fromJson needs no
 * bit mask or reflective constructor. Each local starts as null, a missing key leaves it null, and
 * the primary constructor is called directly. toJson writes the same four keys and puts rating
 * under count.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductRatingDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductRatingDTO>() {

    /**
     * The index order is the selectName result matched by the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "count",
        "votes",
        "reviews",
        "customerProductAttractionRate"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "rating"
        )

    /**
     * Shared by votes, reviews and customerProductAttractionRate.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "votes"
        )

    override fun fromJson(reader: JsonReader): ProductRatingDTO {
        reader.beginObject()
        var ratingValue: String? = null
        var votesValue: Int? = null
        var reviewsValue: Int? = null
        var customerProductAttractionRateValue: Int? = null
        // A repeated key overwrites the earlier value, and unknown keys are skipped.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ratingValue = nullableStringAdapter.fromJson(reader)

                1 -> votesValue = nullableIntAdapter.fromJson(reader)

                2 -> reviewsValue = nullableIntAdapter.fromJson(reader)

                3 -> customerProductAttractionRateValue = nullableIntAdapter.fromJson(reader)

                -1 -> {
                    // selectName does not consume an unmatched name, so skipName is needed before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys and explicit nulls both arrive here as null, since there are no defaults to
        // tell them apart.
        return ProductRatingDTO(
            ratingValue,
            votesValue,
            reviewsValue,
            customerProductAttractionRateValue
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductRatingDTO?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the same order as options, and null values are left to the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("count")
        nullableStringAdapter.toJson(writer, value_.rating)
        writer.name("votes")
        nullableIntAdapter.toJson(writer, value_.votes)
        writer.name("reviews")
        nullableIntAdapter.toJson(writer, value_.reviews)
        writer.name("customerProductAttractionRate")
        nullableIntAdapter.toJson(writer, value_.customerProductAttractionRate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductRatingDTO)"
}

/*
 * Converts ProductRatingDTO to and from a JSON object with Moshi, using one nullable String
 * adapter and one nullable Int adapter. fromJson matches names through the shared options table
 * and builds the DTO after the object closes. toJson writes all four keys in the same order,
 * including null values.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.product

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader

import ru.valdalor.baseplatformnetworkmodule.model.dto.product.properties.ProductRatingDTO


@JvmSuppressWildcards
public class SearchProductDTO_ProductRatingDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductRatingDTO>() {
  /**
   * selectName returns the position in this list, so index 0 ("count") fills rating; reordering it
   * means reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "votes", "reviews",
      "customerProductAttractionRate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "rating")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "votes")

  public override fun fromJson(reader: JsonReader): ProductRatingDTO {
    // A key missing from the JSON, or given as JSON null, leaves its field null.
    var rating: String? = null
    var votes: Int? = null
    var reviews: Int? = null
    var customerProductAttractionRate: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> rating = nullableStringAdapter.fromJson(reader)
        1 -> votes = nullableIntAdapter.fromJson(reader)
        2 -> reviews = nullableIntAdapter.fromJson(reader)
        3 -> customerProductAttractionRate = nullableIntAdapter.fromJson(reader)
        else -> {}
      }
    }
    reader.endObject()
    return ProductRatingDTO(
      rating = rating,
      votes = votes,
      reviews = reviews,
      customerProductAttractionRate = customerProductAttractionRate,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProductRatingDTO?) {
    // A null top-level value is rejected; callers wrap the adapter with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // rating goes out under "count", matching the name fromJson reads it from.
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

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("SearchProductDTO.ProductRatingDTO").append(')')
    }
}

/*
 * Converts SearchProductDTO.ProductRatingDTO to and from JSON as a Moshi JsonAdapter over four
 * keys, where the key count fills the String property rating and the other three keys share the
 * names of their Int properties. fromJson starts each value at null and passes them all to the
 * constructor, so a key that does not appear leaves its property null. toJson writes the same four
 * keys in the same order, sending rating back out under count.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.product

import Sb.p_2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.k_2

import gd.x_2

@JvmSuppressWildcards
public class SearchProductDTO_ProductRatingDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchProductDTO.ProductRatingDTO>() {
  /**
   * Branches 0 to 3 in fromJson line up with these names in order, so count lands in rating.
   */
  private val options: k_2.a_2 = k_2.a_2.a("count", "votes", "reviews",
      "customerProductAttractionRate")

  /**
   * This String adapter serves rating alone, while the Int adapter below is shared by votes,
   * reviews and customerProductAttractionRate.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.c(String::class.java, x_2.a,
      "rating")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.c(Int::class.javaObjectType, x_2.a,
      "votes")

  public override fun fromJson(reader: k_2): SearchProductDTO.ProductRatingDTO {
    var rating: String? = null
    var votes: Int? = null
    var reviews: Int? = null
    var customerProductAttractionRate: Int? = null
    reader.b()
    while (reader.i()) {
      when (reader.b0(options)) {
        -1 -> {
          reader.h0()
          reader.k0()
        }
        // Example: an object with count "4.5" and votes 12 yields rating "4.5", votes 12, and
        // reviews and customerProductAttractionRate null.
        0 -> rating = nullableStringAdapter.fromJson(reader)
        1 -> votes = nullableIntAdapter.fromJson(reader)
        2 -> reviews = nullableIntAdapter.fromJson(reader)
        3 -> customerProductAttractionRate = nullableIntAdapter.fromJson(reader)
        else -> {}
      }
    }
    reader.d()
    return SearchProductDTO.ProductRatingDTO(
      rating = rating,
      votes = votes,
      reviews = reviews,
      customerProductAttractionRate = customerProductAttractionRate,
    )
  }

  /**
   * Writes rating under count, mirroring fromJson, so a value that is read and then written keeps
   * the same JSON key.
   */
  public override fun toJson(writer: p_2, value_: SearchProductDTO.ProductRatingDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.l("count")
    nullableStringAdapter.toJson(writer, value_.rating)
    writer.l("votes")
    nullableIntAdapter.toJson(writer, value_.votes)
    writer.l("reviews")
    nullableIntAdapter.toJson(writer, value_.reviews)
    writer.l("customerProductAttractionRate")
    nullableIntAdapter.toJson(writer, value_.customerProductAttractionRate)
    writer.i()
  }

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("SearchProductDTO.ProductRatingDTO").append(')')
    }
}

package ru.valdalor.baseplatformnetworkmodule.dto.product

import Sb.p_2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.k_2

import gd.x_2

@JvmSuppressWildcards
public class SearchProductDTO_ProductAuthorDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchProductDTO.ProductAuthorDTO>() {
  private val options: k_2.a_2 = k_2.a_2.a("id", "firstName", "lastName", "middleName",
      "url", "isForeignAgent")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.c(Int::class.javaObjectType, x_2.a,
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.c(String::class.java, x_2.a,
      "firstName")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.c(Boolean::class.javaObjectType, x_2.a, "isForeignAgent")

  /**
   * No presence mask is kept here. Every local starts null and a missing key leaves it null, so
   * the constructor is always called directly.
   */
  public override fun fromJson(reader: k_2): SearchProductDTO.ProductAuthorDTO {
    var id: Int? = null
    var firstName: String? = null
    var lastName: String? = null
    var middleName: String? = null
    var url: String? = null
    var isForeignAgent: Boolean? = null
    reader.b()
    while (reader.i()) {
      // Branch numbers follow the order of names in options; reordering one requires reordering
      // the other.
      when (reader.b0(options)) {
        -1 -> {
          reader.h0()
          reader.k0()
        }
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> firstName = nullableStringAdapter.fromJson(reader)
        2 -> lastName = nullableStringAdapter.fromJson(reader)
        3 -> middleName = nullableStringAdapter.fromJson(reader)
        4 -> url = nullableStringAdapter.fromJson(reader)
        5 -> isForeignAgent = nullableBooleanAdapter.fromJson(reader)
        else -> {}
      }
    }
    reader.d()
    return SearchProductDTO.ProductAuthorDTO(
      id = id,
      firstName = firstName,
      lastName = lastName,
      middleName = middleName,
      url = url,
      isForeignAgent = isForeignAgent,
    )
  }

  /**
   * A null value_ throws, and the message points to nullSafe() as the way to accept null.
   */
  public override fun toJson(writer: p_2, value_: SearchProductDTO.ProductAuthorDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.l("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.l("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.l("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.l("middleName")
    nullableStringAdapter.toJson(writer, value_.middleName)
    writer.l("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.l("isForeignAgent")
    nullableBooleanAdapter.toJson(writer, value_.isForeignAgent)
    writer.i()
  }

  /**
   * Capacity 55 = 21 for "GeneratedJsonAdapter(" + 33 for "SearchProductDTO.ProductAuthorDTO" + 1
   * for ')'.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("SearchProductDTO.ProductAuthorDTO").append(')')
    }
}

/*
 * Converts the delivery Address to and from a JSON object, reading keys in any order and writing
 * all seven in a fixed order. fromJson keeps each value in a local, then checks that zip, city,
 * home and full were seen before it builds the object. street, corpus and apartment may be null or
 * absent and then stay null. toJson writes the same keys back, using the nullable string adapter
 * for the three optional fields.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.shipment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AddressJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Address>() {
  /**
   * The position of each name in this list is the number selectName returns, so it must stay in
   * step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("zip", "city", "street", "home", "corpus",
      "apartment", "full")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "zip")

  /**
   * It is looked up the same way as stringAdapter, except for the field name passed in; only
   * fromJson decides whether a null result is an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "street")

  override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Address)") }

  override fun fromJson(reader: JsonReader): Address {
    var zip: String? = null
    var city: String? = null
    var street: String? = null
    var home: String? = null
    var corpus: String? = null
    var apartment: String? = null
    var full: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the second value overwrites the first, so the last one wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys, for which selectName returns -1, are dropped together with their whole
          // value, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          zip = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails here with unexpectedNull, while a key
          // that is absent fails only after the loop, with missingProperty.
          if (zip == null) throw Util.unexpectedNull("zip", "zip", reader)
          }
        1 -> {
          city = stringAdapter.fromJson(reader)
          if (city == null) throw Util.unexpectedNull("city", "city", reader)
          }
        2 -> street = nullableStringAdapter.fromJson(reader)
        3 -> {
          home = stringAdapter.fromJson(reader)
          if (home == null) throw Util.unexpectedNull("home", "home", reader)
          }
        4 -> corpus = nullableStringAdapter.fromJson(reader)
        5 -> apartment = nullableStringAdapter.fromJson(reader)
        6 -> {
          full = stringAdapter.fromJson(reader)
          if (full == null) throw Util.unexpectedNull("full", "full", reader)
          }
        else -> {
          
        }
      }
    }
    reader.endObject()
    // Example: {"zip":"1","city":"X","home":"2"} passes the zip, city and home checks and then
    // throws missingProperty for full.
    if (zip == null) throw Util.missingProperty("zip", "zip", reader)
    if (city == null) throw Util.missingProperty("city", "city", reader)
    if (home == null) throw Util.missingProperty("home", "home", reader)
    if (full == null) throw Util.missingProperty("full", "full", reader)
    return Address(
        zip = zip,
        city = city,
        street = street,
        home = home,
        corpus = corpus,
        apartment = apartment,
        full = full,
    )
  }

  override fun toJson(writer: JsonWriter, value_: Address?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zip")
    stringAdapter.toJson(writer, value_.zip)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value_.street)
    writer.name("home")
    stringAdapter.toJson(writer, value_.home)
    writer.name("corpus")
    nullableStringAdapter.toJson(writer, value_.corpus)
    writer.name("apartment")
    nullableStringAdapter.toJson(writer, value_.apartment)
    writer.name("full")
    stringAdapter.toJson(writer, value_.full)
    writer.endObject()
  }
}

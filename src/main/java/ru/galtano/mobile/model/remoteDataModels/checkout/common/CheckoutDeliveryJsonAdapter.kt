/*
 * Converts CheckoutDelivery to and from JSON with Moshi. fromJson reads id, date and interval into
 * locals, skips unknown keys and calls the constructor directly, since no parameter has a default.
 * id is the only key that must be present and non-null. toJson writes the three keys back in the
 * same order.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class CheckoutDeliveryJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutDelivery>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "interval")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(), "date")

  override fun fromJson(reader: JsonReader): CheckoutDelivery {
    var localId: Int? = null
    var localDate: String? = null
    var localInterval: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // id
          localId = this.intAdapter.fromJson(reader)
          // A JSON null id fails here with its path; a missing id fails later, after the object is
          // closed.
          if (localId == null) {
            throw unexpectedNull("id", "id", reader)
          }
        }
        // An absent key and a JSON null both leave date null; interval behaves the same way.
        1 -> {
          // date
          localDate = this.nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          // interval
          localInterval = this.nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":5} gives id 5 with null date and interval, while {"date":"x"} throws
    // missingProperty for id.
    return CheckoutDelivery(
      id = localId ?: throw missingProperty("id", "id", reader),
      date = localDate,
      interval = localInterval
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckoutDelivery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.intAdapter.toJson(writer, value_.id)
    writer.name("date")
    this.nullableStringAdapter.toJson(writer, value_.date)
    writer.name("interval")
    this.nullableStringAdapter.toJson(writer, value_.interval)
    writer.endObject()
  }

  /**
   * 38 is a 21-character prefix, 16 for the name and a closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CheckoutDelivery").append(')') }
}

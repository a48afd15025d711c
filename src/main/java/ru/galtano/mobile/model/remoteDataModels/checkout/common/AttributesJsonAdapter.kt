/*
 * Converts Attributes to and from JSON with Moshi. fromJson scans the object once, storing each
 * recognised key in a local and skipping unknown ones. It then builds Attributes directly; no
 * parameter has a default, so no mask or reflection is needed. A required key fails in one of two
 * ways: an explicit null throws at once, and an absent key throws after the object ends. toJson
 * writes all five keys in declaration order.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "name", "secondName",
      "lastName", "phone")

  /**
   * One non-null adapter serves email, name and phone alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "email")

  /**
   * Accepts JSON null, so secondName and lastName pass null through; the same adapter is reused
   * for both.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(), "secondName")

  override fun fromJson(reader: JsonReader): Attributes {
    var localEmail: String? = null
    var localName: String? = null
    var localSecondName: String? = null
    var localLastName: String? = null
    var localPhone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // email
          localEmail = this.stringAdapter.fromJson(reader)
          // A present but null value is rejected here with its JSON path, before the later check
          // for missing keys.
          if (localEmail == null) {
            throw unexpectedNull("email", "email", reader)
          }
        }
        1 -> {
          // name
          localName = this.stringAdapter.fromJson(reader)
          if (localName == null) {
            throw unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          // secondName
          localSecondName = this.nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          // lastName
          localLastName = this.nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          // phone
          localPhone = this.stringAdapter.fromJson(reader)
          if (localPhone == null) {
            throw unexpectedNull("phone", "phone", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"email":"e","name":"n","phone":"p"} yields null secondName and lastName, while
    // dropping "phone" throws missingProperty for phone. A repeated key keeps the last value read.
    return Attributes(
      email = localEmail ?: throw missingProperty("email", "email", reader),
      name = localName ?: throw missingProperty("name", "name", reader),
      secondName = localSecondName,
      lastName = localLastName,
      phone = localPhone ?: throw missingProperty("phone", "phone", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    this.stringAdapter.toJson(writer, value_.email)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("secondName")
    // A null here is written or dropped according to the writer's serializeNulls setting.
    this.nullableStringAdapter.toJson(writer, value_.secondName)
    writer.name("lastName")
    this.nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("phone")
    this.stringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }

  /**
   * 32 matches the output length: 21 for the prefix, 10 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Attributes").append(')') }
}

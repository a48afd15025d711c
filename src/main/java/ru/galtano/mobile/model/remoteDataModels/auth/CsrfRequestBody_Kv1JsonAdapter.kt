/*
 * Converts CsrfRequestBody.Kv1 to and from a flat JSON object of three required strings named kv1,
 * kv2 and kv3. fromJson collects them in any order and checks for absent members only after the
 * object ends. toJson always writes them in the order kv1, kv2, kv3.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CsrfRequestBody_Kv1JsonAdapter(
    moshi: Moshi
) : JsonAdapter<CsrfRequestBody.Kv1>() {
    private val options: JsonReader.Options = JsonReader.Options.of("kv1",
        "kv2",
        "kv3")
  
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "kv1")
  
  /**
   * Capacity 41 is the exact length: 21 for the prefix, 19 for CsrfRequestBody.Kv1 and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CsrfRequestBody.Kv1").append(')')
  }

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  public override fun fromJson(reader: JsonReader): CsrfRequestBody.Kv1 {
    var kv1: String? = null
    var kv2: String? = null
    var kv3: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> kv1 = stringAdapter.fromJson(reader) ?: throw unexpectedNull("kv1", "kv1", reader)
        1 -> kv2 = stringAdapter.fromJson(reader) ?: throw unexpectedNull("kv2", "kv2", reader)
        2 -> kv3 = stringAdapter.fromJson(reader) ?: throw unexpectedNull("kv3", "kv3", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised members are dropped, so extra fields do not break reading but are lost on
          // a round trip.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the three still null here was absent from the JSON and raises missingProperty naming
    // that member.
    return CsrfRequestBody.Kv1(
        kv1 = kv1 ?: throw missingProperty("kv1", "kv1", reader),
        kv2 = kv2 ?: throw missingProperty("kv2", "kv2", reader),
        kv3 = kv3 ?: throw missingProperty("kv3", "kv3", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CsrfRequestBody.Kv1?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kv1")
    stringAdapter.toJson(writer, value_.kv1)
    writer.name("kv2")
    stringAdapter.toJson(writer, value_.kv2)
    writer.name("kv3")
    stringAdapter.toJson(writer, value_.kv3)
    writer.endObject()
  }
}

/*
 * Reads and writes BrSign as a JSON object with a required string type and a required nested
 * payload object. The nested object is handed to a Payload adapter obtained from the same Moshi
 * instance, so reading and writing payload follow whatever rules that adapter applies.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class BrSignJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrSign>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type",
        "payload")
  
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")
  
  private val payloadAdapter: JsonAdapter<BrSign.Payload> =
      moshi.adapter(BrSign.Payload::class.java, emptySet(), "payload")
  
  /**
   * Capacity 28 is the exact length: 21 prefix characters, 6 for BrSign and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("BrSign").append(')')
  }

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  public override fun fromJson(reader: JsonReader): BrSign {
    var type: String? = null
    var payload: BrSign.Payload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        1 -> payload = payloadAdapter.fromJson(reader) ?: throw unexpectedNull("payload", "payload",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName consumes no name when it returns -1, so the name is skipped first and then
          // its value, whether scalar, array or object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both members are required; an absent one throws missingProperty only after the whole object
    // has been read.
    return BrSign(
        type = type ?: throw missingProperty("type", "type", reader),
        payload = payload ?: throw missingProperty("payload", "payload", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BrSign?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}

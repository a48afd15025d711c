/*
 * Converts SummaryMailRequestBody.Stage to and from a JSON object with a name string and a
 * payload. The payload is handled by the StagePayload adapter taken from the same Moshi instance.
 * Reading fills nullable locals first, then applies the default stage name or fails if the payload
 * is missing.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary.mail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SummaryMailRequestBody_StageJsonAdapter(moshi: Moshi) :
    JsonAdapter<SummaryMailRequestBody.Stage>() {

  /**
   * Index 0 maps to "name" and index 1 to "payload" in the when branches below, so the two must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "payload")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val stagePayloadAdapter: JsonAdapter<SummaryMailRequestBody.Stage.StagePayload> =
      moshi.adapter(SummaryMailRequestBody.Stage.StagePayload::class.java, emptySet(), "payload")

  override fun fromJson(reader: JsonReader): SummaryMailRequestBody.Stage {
    var name: String? = null
    var payload: SummaryMailRequestBody.Stage.StagePayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null name throws, whereas a name that is absent falls back to "payment"
        // below.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> payload = stagePayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"payload": {...}} yields a Stage named "payment", while {"name": "x"} on its
    // own throws missingProperty for payload.
    return SummaryMailRequestBody.Stage(
        name = name ?: "payment",
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader))
  }

  override fun toJson(writer: JsonWriter, value_: SummaryMailRequestBody.Stage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The name is written even when it equals the default, so the output always carries both keys.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("payload")
    stagePayloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  /**
   * 50 = 21 for the prefix + 28 for "SummaryMailRequestBody.Stage" + 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SummaryMailRequestBody.Stage").append(')') }
}

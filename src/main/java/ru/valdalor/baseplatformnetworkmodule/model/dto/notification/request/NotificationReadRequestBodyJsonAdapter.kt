/*
 * Converts NotificationReadRequestBody to and from a JSON object holding one "data" member,
 * handing the nested value to the adapter Moshi supplies for NotificationReadRequestData. Reading
 * keeps the last non-null "data" seen, skips unknown keys and fails if the key is absent or null.
 * Writing always emits exactly that one key.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.notification.request

import app.interaction.SharedUtils

import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class NotificationReadRequestBodyJsonAdapter(moshi: Moshi) :
  JsonAdapter<NotificationReadRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val notificationReadRequestDataAdapter: JsonAdapter<NotificationReadRequestData> =
      moshi.adapter(NotificationReadRequestData::class.java, emptySet(),
      "data")

  public override fun toString(): String =
      SharedUtils.buildMessage(49, "GeneratedJsonAdapter(NotificationReadRequestBody)")

  public override fun fromJson(reader: JsonReader): NotificationReadRequestBody {
    var data_: NotificationReadRequestData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "data" and -1 for any other key, whose name and value are both
      // skipped so the reader stays aligned.
      when (reader.selectName(options)) {
        0 -> {
          data_ = notificationReadRequestDataAdapter.fromJson(reader)
          if (data_ == null) {
            // An explicit JSON null is rejected here; a repeated key simply overwrites the earlier
            // value.
            throw ConstructorDefaultMarker.unexpectedNull(
                "data_",
                "data",
                reader
            )
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // data_ is still null here only when the object had no "data" key, for example {}.
    return NotificationReadRequestBody(data = data_ ?: throw
        ConstructorDefaultMarker.missingProperty("data_", "data", reader))
  }

  public override fun toJson(writer: JsonOutputWriter, value_: NotificationReadRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    notificationReadRequestDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}

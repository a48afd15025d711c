/*
 * Converts NotificationReadRequestData to and from a JSON object whose only read member is
 * "notifications_ids", delegating the array to a Moshi adapter for List<String>. Unknown keys are
 * skipped, a missing or null key throws, and an empty array yields an empty list. toJson writes
 * the one key and rejects a null value.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.notification.request

import app.interaction.SharedUtils

import com.squareup.moshi.Types as IconButtonContent
import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class NotificationReadRequestDataJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationReadRequestData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("notifications_ids")

  /**
   * IconButtonContent.newParameterizedType builds the List<String> type, so Moshi picks an adapter
   * for a list of strings rather than a raw List.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(IconButtonContent.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "ids")

  public override fun toString(): String =
      SharedUtils.buildMessage(49, "GeneratedJsonAdapter(NotificationReadRequestData)")

  public override fun fromJson(reader: JsonReader): NotificationReadRequestData {
    var ids: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ids = listOfStringAdapter.fromJson(reader)
          // Input such as {"notifications_ids": null} throws here; a repeated key keeps the last
          // array.
          if (ids == null) {
            throw ConstructorDefaultMarker.unexpectedNull(
                "ids", "notifications_ids",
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
    // ids is still null here only when the key never appeared.
    return NotificationReadRequestData(ids = ids ?: throw
        ConstructorDefaultMarker.missingProperty("ids", "notifications_ids", reader))
  }

  public override fun toJson(writer: JsonOutputWriter, value_: NotificationReadRequestData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notifications_ids")
    listOfStringAdapter.toJson(writer, value_.ids)
    writer.endObject()
  }
}

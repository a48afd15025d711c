/*
 * Maps NotificationDto to and from a JSON object with eight keys, decoding each one through a
 * Moshi adapter for its type; id, header, body and notificationType share one nullable string
 * adapter. fromJson collects values into locals and clears one bit of mask0 for each key it finds.
 * When all eight keys were seen it calls the primary constructor. Otherwise it calls the Kotlin
 * default-argument constructor, found by reflection and cached in constructorRef, and passes the
 * mask so that absent fields take their declared defaults. toJson writes all eight keys in a fixed
 * order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import ru.valdalor.baseplatformnetworkmodule.model.dto.DateTime

public class NotificationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationDto>() {
  /**
   * Each name's position is both its when branch and its mask bit in fromJson, so "id" is 0 and
   * "order" is 7; reordering here without reordering there swaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "contentId", "datetime", "header", "body",
      "notificationType", "read", "order")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "contentId")

  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
      emptySet(), "datetime")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isRead")

  private val nullableNotificationOrderDtoAdapter: JsonAdapter<NotificationOrderDto?> =
      moshi.adapter(NotificationOrderDto::class.java, emptySet(), "order")

  /**
   * Filled on the first object with missing keys and reused afterwards; a race between threads can
   * only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NotificationDto>? = null

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): NotificationDto {
    reader.beginObject()

    var id: String? = null
    var contentId: Int? = null
    var datetime: DateTime? = null
    var header: String? = null
    var body: String? = null
    var notificationType: String? = null
    var isRead: Boolean? = null
    var order: NotificationOrderDto? = null
    // A set bit marks a field that was absent from the JSON
    var mask0 = -1
    // An explicit JSON null clears the field's bit, so it is passed through as null rather than
    // replaced by the default. A key seen twice keeps its later value, and unknown keys are
    // skipped along with their values.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          contentId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          datetime = nullableDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          header = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          body = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          notificationType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          isRead = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          order = nullableNotificationOrderDtoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
      }
    }
    reader.endObject()
    // All fields present
    if (mask0 == -256) {
      // Clearing bits 0 to 7 of -1 leaves 0xFFFFFF00, which is -256, so reaching here means every
      // key appeared.
      return NotificationDto(
          id = id,
          contentId = contentId,
          datetime = datetime,
          header = header,
          body = body,
          notificationType = notificationType,
          isRead = isRead,
          order = order,
      )
    }
    // Some fields absent: use the synthetic constructor that applies the default values
    val localConstructor: Constructor<NotificationDto> = this.constructorRef
        ?: NotificationDto::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
            DateTime::class.java, String::class.java, String::class.java, String::class.java,
            Boolean::class.javaObjectType, NotificationOrderDto::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For example, JSON with only "id" and "read" clears bits 0 and 6, giving mask0 = -66. The
    // constructor then substitutes defaults for the six set bits: contentId, datetime, header,
    // body, notificationType and order. The final null fills the marker parameter.
    return localConstructor.newInstance(id, contentId, datetime, header, body, notificationType, isRead, order,
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: NotificationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Properties are written under the same JSON keys fromJson reads, including "read" for isRead,
    // so output read back by fromJson maps to the same fields.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("contentId")
    nullableIntAdapter.toJson(writer, value_.contentId)
    writer.name("datetime")
    nullableDateTimeAdapter.toJson(writer, value_.datetime)
    writer.name("header")
    nullableStringAdapter.toJson(writer, value_.header)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.name("notificationType")
    nullableStringAdapter.toJson(writer, value_.notificationType)
    writer.name("read")
    nullableBooleanAdapter.toJson(writer, value_.isRead)
    writer.name("order")
    nullableNotificationOrderDtoAdapter.toJson(writer, value_.order)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NotificationDto)"
}

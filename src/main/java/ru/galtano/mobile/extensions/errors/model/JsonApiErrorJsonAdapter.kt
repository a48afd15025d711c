/*
 * Reads and writes JsonApiError as JSON through Moshi, using the same scheme as the other
 * generated adapters. All five parameters have defaults, so each key clears its own bit in mask
 * when present. When all five keys are present, the primary constructor is used. Otherwise the
 * cached reflective defaults constructor receives mask and fills in null for each key that was
 * missing.
 */
package ru.galtano.mobile.extensions.errors.model

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import java.lang.reflect.Constructor

class JsonApiErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonApiError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "id", "meta", "status",
      "title")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Moshi's adapter for Any yields maps, lists, strings, doubles, booleans or null, depending on
   * the JSON.
   */
  private val metaAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "meta")

  @Volatile
  private var cachedConstructor: Constructor<JsonApiError>? = null

  override fun fromJson(reader: JsonReader): JsonApiError {
    var code: String? = null
    var id: String? = null
    var meta: Any? = null
    var status: String? = null
    var title: String? = null
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = stringAdapter.fromJson(reader)
          // Bits 0 to 4 follow parameter order: code, id, meta, status, title.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          id = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          meta = metaAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          status = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          title = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has bits 0 to 4 cleared, meaning all five keys were present. A key with an
    // explicit null still counts as present.
    if (mask == 0xffffffe0.toInt()) {
      return JsonApiError(
          code = code,
          id = id,
          meta = meta,
          status = status,
          title = title
      )
    } else {
      val localConstructor: Constructor<JsonApiError> = this.cachedConstructor ?:
          JsonApiError::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Any::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also {
        cachedConstructor = it
      }
      // If only "title" was present, mask is 0xffffffef. Bits 0 to 3 stay set, so code, id, meta
      // and status take their default of null.
      return localConstructor.newInstance(
          code,
          id,
          meta,
          status,
          title,
          mask,
          null
      )
    }
  }

  /**
   * Nullable values must go through a nullSafe wrapper.
   */
  override fun toJson(writer: JsonOutputWriter, value_: JsonApiError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("meta")
    metaAdapter.toJson(writer, value_.meta)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * 34 is the exact length of "GeneratedJsonAdapter(JsonApiError)".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("JsonApiError").append(')')
    }
}

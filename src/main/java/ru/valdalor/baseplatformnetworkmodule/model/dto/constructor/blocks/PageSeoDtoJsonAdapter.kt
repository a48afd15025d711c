/*
 * Converts PageSeoDto to and from a JSON object with Moshi. fromJson matches each key against a
 * fixed options table and reads its value with a shared string adapter or string-list adapter. It
 * records in a bit mask which of the five fields appeared, then builds the object directly or
 * through a cached reflective constructor. toJson writes every field in a fixed order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import app.interaction.SharedUtils

import collections.AnnotationSetHolder

import com.squareup.moshi.Types as IconButtonContent
import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class PageSeoDtoJsonAdapter public constructor(
  moshi: Moshi,
) : JsonAdapter<PageSeoDto>() {
  /**
   * selectName returns an index into this list, so branches 0 to 4 in fromJson must follow this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "openGraphImage", "robots", "text",
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, AnnotationSetHolder.emptyAnnotations, "description")

  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(IconButtonContent.newParameterizedType(List::class.java, String::class.java),
      AnnotationSetHolder.emptyAnnotations, "robots")

  @Volatile
  private var constructorRef: Constructor<PageSeoDto>? = null

  override fun toString(): String = SharedUtils.buildMessage(32, "GeneratedJsonAdapter(PageSeoDto)")

  override fun fromJson(reader: JsonReader): PageSeoDto {
    var s0: String? = null
    var s1: String? = null
    var l0: List<String?>? = null
    var s2: String? = null
    var s3: String? = null
    // Starts with every bit set, and reading field n clears bit n even when the JSON value is
    // null, so a set low bit means the key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          s0 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          s1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          l0 = nullableListOfNullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          s2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          s3 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with bits 0 to 4 cleared, which means all five keys were read. For example,
    // reading only "title" gives 0xffffffef, which takes the reflective path.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return PageSeoDto(
        description = s0,
        openGraphImage = s1,
        robots = l0,
        text = s2,
        title = s3
      )
    }
    // Looked up once and cached in constructorRef. The extra Int receives mask0, and each set bit
    // makes the Kotlin default-argument constructor use that parameter's default, which is null
    // for the four unread fields in the example.
    val localConstructor = constructorRef ?:
        PageSeoDto::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, List::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
    }
    return localConstructor.newInstance(
      s0,
      s1,
      l0,
      s2,
      s3,
      mask0,
      null
    )
  }

  /**
   * Null is rejected rather than written. Whether null fields and their names appear in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonOutputWriter, value_: PageSeoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("openGraphImage")
    nullableStringAdapter.toJson(writer, value_.openGraphImage)
    writer.name("robots")
    nullableListOfNullableStringAdapter.toJson(writer, value_.robots)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}

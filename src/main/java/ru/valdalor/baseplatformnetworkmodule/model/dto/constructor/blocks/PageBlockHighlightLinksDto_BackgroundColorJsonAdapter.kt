/*
 * Converts a BackgroundColor to and from a JSON object with the keys "opacity" and "tone".
 * fromJson records in a bit mask which keys it saw. If both keys were present, it calls the
 * ordinary constructor. Otherwise it calls Kotlin's default-argument constructor, found by
 * reflection and cached in constructorRef, so missing fields take their declared defaults. toJson
 * always writes both keys, in a fixed order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import collections.AnnotationSetHolder
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

class PageBlockHighlightLinksDto_BackgroundColorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PageBlockHighlightLinksDto.BackgroundColor>() {
  /**
   * The index of each name is what selectName returns, so the order here must match the branches
   * in fromJson: 0 is opacity, 1 is tone.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("opacity", "tone")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      AnnotationSetHolder.EMPTY, "opacity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      AnnotationSetHolder.EMPTY, "tone")

  /**
   * Set by the first fromJson call that is missing a key and reused after that; volatile so a
   * reference stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<PageBlockHighlightLinksDto.BackgroundColor>? = null

  /**
   * Capacity 64 is the exact length: 21 for the prefix, 42 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("PageBlockHighlightLinksDto.BackgroundColor").append(')') }

  public override fun fromJson(reader: JsonReader): PageBlockHighlightLinksDto.BackgroundColor {
    var opacity: Int? = null
    var tone: String? = null
    // Starts with all bits set, and each key seen clears its own bit. A JSON null still clears the
    // bit, so the field becomes null rather than its default. A repeated key overwrites the
    // earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          opacity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          tone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 and 1 gives 0xfffffffc. With only "opacity" present the mask stays
    // 0xfffffffe, bit 1 is still set, and tone gets its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return PageBlockHighlightLinksDto.BackgroundColor(
        opacity = opacity,
        tone = tone,
      )
    }
    val localConstructor: Constructor<PageBlockHighlightLinksDto.BackgroundColor> =
        this.constructorRef ?:
        PageBlockHighlightLinksDto.BackgroundColor::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
        Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      opacity,
      tone,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonOutputWriter, value_: PageBlockHighlightLinksDto.BackgroundColor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("opacity")
    nullableIntAdapter.toJson(writer, value_.opacity)
    writer.name("tone")
    nullableStringAdapter.toJson(writer, value_.tone)
    writer.endObject()
  }
}

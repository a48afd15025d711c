package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import collections.AnnotationSetHolder
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

/**
 * Converts a TextColor, an opacity and a tone, to and from JSON, in the same way as the background
 * colour adapter. A mask built while reading decides between a direct constructor call and a
 * cached reflective call that applies defaults for keys not present. Output always contains both
 * keys.
 */
class PageBlockHighlightLinksDto_TextColorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PageBlockHighlightLinksDto.TextColor>() {
  private val options: JsonReader.Options = JsonReader.Options.of("opacity", "tone")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      AnnotationSetHolder.EMPTY, "opacity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      AnnotationSetHolder.EMPTY, "tone")

  @Volatile
  private var constructorRef: Constructor<PageBlockHighlightLinksDto.TextColor>? = null

  /**
   * 58 = 21 prefix characters + 36 for the class name + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("PageBlockHighlightLinksDto.TextColor").append(')') }

  public override fun fromJson(reader: JsonReader): PageBlockHighlightLinksDto.TextColor {
    var opacity: Int? = null
    var tone: String? = null
    // Cleared bit 0 means opacity was read and cleared bit 1 means tone was read; a key read twice
    // keeps its last value.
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
    // Only 0xfffffffc, with both bits cleared, takes the direct path. Missing "opacity" leaves bit
    // 0 set, mask 0xfffffffd, so opacity falls back to its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return PageBlockHighlightLinksDto.TextColor(
        opacity = opacity,
        tone = tone,
      )
    }
    val localConstructor: Constructor<PageBlockHighlightLinksDto.TextColor> =
        this.constructorRef ?:
        PageBlockHighlightLinksDto.TextColor::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        String::class.java, Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask is passed unchanged so the synthetic constructor can tell which arguments to
    // replace with defaults.
    return localConstructor.newInstance(
      opacity,
      tone,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonOutputWriter, value_: PageBlockHighlightLinksDto.TextColor?) {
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

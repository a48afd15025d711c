/*
 * Converts PageBlockBackgroundDto.Header.Font to and from a JSON object with two optional members,
 * "color" and "size", and hands each value to a Moshi adapter fetched once when the adapter is
 * built. fromJson records in a bit mask which members were read. It then builds the result through
 * the plain constructor when both were read, or through a cached reflective constructor that fills
 * absent members with the class defaults. toJson writes both names in a fixed order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockBackgroundDto.Header.Font.Color

class PageBlockBackgroundDto_Header_FontJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PageBlockBackgroundDto.Header.Font>() {
  /**
   * selectName returns the index of a matched name in this list (0 for "color", 1 for "size") or
   * -1, so the when branches in fromJson must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("color", "size")

  private val nullableColorAdapter: JsonAdapter<Color?> = moshi.adapter(Color::class.java,
      emptySet(), "color")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "size")

  /**
   * Filled on the first read that lacks a member and reused after that; two threads may both look
   * it up, and whichever write lands last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<PageBlockBackgroundDto.Header.Font>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"PageBlockBackgroundDto.Header.Font"})"

  override fun fromJson(reader: JsonReader): PageBlockBackgroundDto.Header.Font {
    var color: Color? = null
    var size: String? = null
    // All bits start set; bit 0 is cleared for "color" and bit 1 for "size". A bit is cleared even
    // when the JSON value is null, so an explicit null reaches the constructor instead of the
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          color = nullableColorAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          size = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so it matches only when both members were read.
    // For example, JSON with only "size" leaves the mask at 0xfffffffd, bit 0 stays set, and the
    // else branch runs.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PageBlockBackgroundDto.Header.Font(
          color = color,
          size = size
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (using default arguments)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PageBlockBackgroundDto.Header.Font> =
          this.constructorRef ?:
          PageBlockBackgroundDto.Header.Font::class.java.getDeclaredConstructor(
          Color::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Each set bit in the mask makes the defaults constructor use the default for that argument,
      // so the null color passed here is then replaced; the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          color,
          size,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PageBlockBackgroundDto.Header.Font?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color")
    nullableColorAdapter.toJson(writer, value_.color)
    writer.name("size")
    nullableStringAdapter.toJson(writer, value_.size)
    writer.endObject()
  }
}

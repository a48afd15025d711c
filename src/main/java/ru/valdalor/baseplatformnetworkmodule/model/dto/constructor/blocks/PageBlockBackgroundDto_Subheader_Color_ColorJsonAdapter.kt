/*
 * Converts the innermost Subheader.Color.Color type to and from JSON, reading an optional integer
 * "opacity" and an optional string "tone". Members are matched through a prebuilt options table,
 * unknown ones are skipped, and each known one clears a bit in a presence mask. When both bits are
 * cleared the object is built directly; otherwise a cached defaults constructor fills in what is
 * missing. Both the Subheader.Color adapter and the Subheader.Font adapter obtain their color
 * through this adapter.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PageBlockBackgroundDto_Subheader_Color_ColorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PageBlockBackgroundDto.Subheader.Color.Color>() {
  private val options: JsonReader.Options = JsonReader.Options.of("opacity", "tone")

  /**
   * Resolved to the boxed Integer adapter, so a JSON null becomes a null Int instead of a failure;
   * a non-integer number still fails inside that adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "opacity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tone")

  @Volatile
  private var constructorRef: Constructor<PageBlockBackgroundDto.Subheader.Color.Color>? = null

  override fun toString(): String =
      "GeneratedJsonAdapter(${"PageBlockBackgroundDto.Subheader.Color.Color"})"

  override fun fromJson(reader: JsonReader): PageBlockBackgroundDto.Subheader.Color.Color {
    var opacity: Int? = null
    var tone: String? = null
    // Bits 0 and 1 stand for "opacity" and "tone". Cleared bits mark members that were read, and
    // any bit left set tells the defaults constructor to use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          opacity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          tone = nullableStringAdapter.fromJson(reader)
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
    // With {"tone":"x"} the mask ends at 0xfffffffd: bit 0 is still set, so opacity gets its
    // default and tone keeps "x".
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PageBlockBackgroundDto.Subheader.Color.Color(
          opacity = opacity,
          tone = tone
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (using default arguments)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PageBlockBackgroundDto.Subheader.Color.Color> =
          this.constructorRef ?:
          PageBlockBackgroundDto.Subheader.Color.Color::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The opacity argument is passed even when its default will be used; only its slot matters,
      // and the mask decides whether its value is used.
      return localConstructor.newInstance(
          opacity,
          tone,
          mask0,
          null
      )
    }
  }

  /**
   * Rejects a null value before writing anything, so the output is never left with an unclosed
   * object.
   */
  override fun toJson(writer: JsonWriter, value_: PageBlockBackgroundDto.Subheader.Color.Color?) {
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

/*
 * Converts Header.Font.Color to and from a JSON object whose optional members are an integer
 * "opacity" and a string "tone". fromJson clears one mask bit for each member it reads. It then
 * calls the normal constructor when both were read, or a reflectively found defaults constructor,
 * cached in constructorRef, when one is missing. The nested Font adapter reaches this adapter
 * through Moshi, via its nullableColorAdapter.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockBackgroundDto.Header.Font.Color

class PageBlockBackgroundDto_Header_Font_ColorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Color>() {
  private val options: JsonReader.Options = JsonReader.Options.of("opacity", "tone")

  /**
   * Int::class.javaObjectType asks Moshi for the boxed Integer adapter, which can return null,
   * matching the Int? property.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "opacity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tone")

  @Volatile
  private var constructorRef: Constructor<Color>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"PageBlockBackgroundDto.Header.Font.Color"})"

  override fun fromJson(reader: JsonReader): Color {
    var opacity: Int? = null
    var tone: String? = null
    // -1 has every bit set. Reading "opacity" clears bit 0 and reading "tone" clears bit 1,
    // whatever value was read.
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
    // For example, {"opacity":50} yields 0xfffffffe, which does not equal 0xfffffffc, so tone
    // takes its declared default through the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Color(
          opacity = opacity,
          tone = tone
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (using default arguments)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Color> =
          this.constructorRef ?:
          Color::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance(
          opacity,
          tone,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Color?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are always written, so a round trip turns a missing member into an explicit JSON
    // null, unless the writer drops nulls.
    writer.beginObject()
    writer.name("opacity")
    nullableIntAdapter.toJson(writer, value_.opacity)
    writer.name("tone")
    nullableStringAdapter.toJson(writer, value_.tone)
    writer.endObject()
  }
}

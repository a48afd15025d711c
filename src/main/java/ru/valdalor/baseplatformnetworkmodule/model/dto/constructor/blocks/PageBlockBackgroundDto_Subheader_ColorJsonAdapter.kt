/*
 * Converts PageBlockBackgroundDto.Subheader.Color to and from a JSON object with optional "color"
 * and "size" members. "color" is a further nested object of type Subheader.Color.Color, decoded by
 * the adapter Moshi resolves for that type. Reading walks the object once, stores each known
 * value, clears its bit in the mask, and skips the rest. It then builds the result directly or
 * through the cached defaults constructor, depending on whether every member appeared. Writing
 * emits the two names in the same fixed order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PageBlockBackgroundDto_Subheader_ColorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PageBlockBackgroundDto.Subheader.Color>() {
  private val options: JsonReader.Options = JsonReader.Options.of("color", "size")

  /**
   * The nested property shares the simple name Color with its enclosing class, so the full path is
   * used to tell the types apart.
   */
  private val nullableColorAdapter: JsonAdapter<PageBlockBackgroundDto.Subheader.Color.Color?> =
      moshi.adapter(PageBlockBackgroundDto.Subheader.Color.Color::class.java, emptySet(), "color")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "size")

  @Volatile
  private var constructorRef: Constructor<PageBlockBackgroundDto.Subheader.Color>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"PageBlockBackgroundDto.Subheader.Color"})"

  override fun fromJson(reader: JsonReader): PageBlockBackgroundDto.Subheader.Color {
    var color: PageBlockBackgroundDto.Subheader.Color.Color? = null
    var size: String? = null
    // The mask holds one bit per constructor parameter with a default: bit 0 for color and bit 1
    // for size. A set bit means that member was not seen.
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
    // If only "color" arrives, the mask is -1 and 0xfffffffe, which is 0xfffffffe; bit 1 is still
    // set, so size falls back to its default through the reflective call.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PageBlockBackgroundDto.Subheader.Color(
          color = color,
          size = size
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (using default arguments)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PageBlockBackgroundDto.Subheader.Color> =
          this.constructorRef ?:
          PageBlockBackgroundDto.Subheader.Color::class.java.getDeclaredConstructor(
          PageBlockBackgroundDto.Subheader.Color.Color::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance(
          color,
          size,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PageBlockBackgroundDto.Subheader.Color?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Field order on output is fixed and does not depend on the order in the input that was read.
    writer.beginObject()
    writer.name("color")
    nullableColorAdapter.toJson(writer, value_.color)
    writer.name("size")
    nullableStringAdapter.toJson(writer, value_.size)
    writer.endObject()
  }
}

/*
 * Converts PageBlockBackgroundDto.Subheader to and from a JSON object with optional "font" and
 * "text" members. The nested "font" object is handed to whatever adapter Moshi supplies for
 * Subheader.Font, such as the strict one that requires color and size. Unknown names are skipped.
 * The presence mask decides between the direct constructor and a reflectively cached defaults
 * constructor, so a Subheader with no "font" or "text" gets the class defaults, not nulls.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PageBlockBackgroundDto_SubheaderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PageBlockBackgroundDto.Subheader>() {
  private val options: JsonReader.Options = JsonReader.Options.of("font", "text")

  /**
   * Nullable here, although Subheader.Font's own adapter rejects a null result. A JSON null for
   * "font" is still accepted at this level only if Moshi wraps that adapter to be null-safe.
   */
  private val nullableFontAdapter: JsonAdapter<PageBlockBackgroundDto.Subheader.Font?> =
      moshi.adapter(PageBlockBackgroundDto.Subheader.Font::class.java, emptySet(), "font")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  @Volatile
  private var constructorRef: Constructor<PageBlockBackgroundDto.Subheader>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"PageBlockBackgroundDto.Subheader"})"

  override fun fromJson(reader: JsonReader): PageBlockBackgroundDto.Subheader {
    var font: PageBlockBackgroundDto.Subheader.Font? = null
    var text: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          font = nullableFontAdapter.fromJson(reader)
          // Clearing bit 0 records that "font" was present. A duplicate "font" key overwrites the
          // earlier value and leaves the mask unchanged.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          text = nullableStringAdapter.fromJson(reader)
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
    // Equality needs bits 0 and 1 both cleared. For an empty object {} the mask stays -1, so both
    // properties take their defaults.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PageBlockBackgroundDto.Subheader(
          font = font,
          text = text
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (using default arguments)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PageBlockBackgroundDto.Subheader> =
          this.constructorRef ?:
          PageBlockBackgroundDto.Subheader::class.java.getDeclaredConstructor(
          PageBlockBackgroundDto.Subheader.Font::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // newInstance wraps any exception thrown inside the constructor in
      // InvocationTargetException.
      return localConstructor.newInstance(
          font,
          text,
          mask0,
          null
      )
    }
  }

  /**
   * Throws instead of writing null; callers that may hold a null value must use nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PageBlockBackgroundDto.Subheader?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("font")
    nullableFontAdapter.toJson(writer, value_.font)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}

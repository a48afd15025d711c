/*
 * Converts PageBlockBackgroundDto.Header to and from JSON with Moshi, using the same bitmask
 * scheme as the BackgroundColor adapter. The font object is read and written by the adapter Moshi
 * supplies for Header.Font, and text by Moshi's String adapter.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockBackgroundDto.Header
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockBackgroundDto.Header.Font
import java.lang.reflect.Constructor

public class PageBlockBackgroundDto_HeaderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Header>() {
  private val options: JsonReader.Options = JsonReader.Options.of("font", "text")

  private val nullableFontAdapter: JsonAdapter<Font?> = moshi.adapter(Font::class.java, emptySet(),
      "font")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  @Volatile
  private var constructorRef: Constructor<Header>? = null

  /**
   * The capacity of 51 equals the 21 + 29 + 1 characters appended.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PageBlockBackgroundDto.Header").append(')') }

  override fun fromJson(reader: JsonReader): Header {
    var font: Font? = null
    var text: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1 and is dropped together with its value, nested objects included,
      // so extra fields do not stop parsing.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          font = nullableFontAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // This holds only when font (bit 0) and text (bit 1) were both read. A body with only "font"
    // leaves mask0 at 0xfffffffd, so the defaults constructor receives that mask and gives text
    // its default null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Header(
          font = font,
          text = text
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Header> = this.constructorRef ?:
          Header::class.java.getDeclaredConstructor(Font::class.java, String::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the looked-up signature: the two properties, then the int mask, then null
      // for the marker parameter.
      return localConstructor.newInstance(
          font,
          text,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null Header; a caller that needs JSON null must wrap the adapter with nullSafe.
   * Both keys are always written.
   */
  override fun toJson(writer: JsonWriter, value_: Header?) {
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

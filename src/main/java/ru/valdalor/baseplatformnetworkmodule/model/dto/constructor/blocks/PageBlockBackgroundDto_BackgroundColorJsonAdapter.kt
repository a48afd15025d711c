/*
 * Converts PageBlockBackgroundDto.BackgroundColor to and from JSON with Moshi. fromJson records in
 * a bitmask which of the two defaulted properties appeared. It then calls the constructor
 * directly, or calls a defaults constructor by reflection and caches it.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockBackgroundDto.BackgroundColor
import java.lang.reflect.Constructor

public class PageBlockBackgroundDto_BackgroundColorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BackgroundColor>() {
  /**
   * This order fixes the indices that selectName returns: opacity is 0 and tone is 1, matching the
   * when branches and the mask bits they clear.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("opacity", "tone")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "opacity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "tone")

  @Volatile
  private var constructorRef: Constructor<BackgroundColor>? = null

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("PageBlockBackgroundDto.BackgroundColor").append(')') }

  override fun fromJson(reader: JsonReader): BackgroundColor {
    var opacity: Int? = null
    var tone: String? = null
    // Starting with all bits set means every property is missing. Reading a key clears its bit,
    // even when the JSON value is null.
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
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          tone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so this holds only when both keys were read.
    // With only "tone", mask0 is 0xfffffffd, bit 0 stays set, and the reflective call gives
    // opacity its default null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BackgroundColor(
          opacity = opacity,
          tone = tone
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BackgroundColor> = this.constructorRef ?:
          BackgroundColor::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          opacity,
          tone,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null BackgroundColor instead of writing JSON null. Both keys are always written,
   * whatever values they hold.
   */
  override fun toJson(writer: JsonWriter, value_: BackgroundColor?) {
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

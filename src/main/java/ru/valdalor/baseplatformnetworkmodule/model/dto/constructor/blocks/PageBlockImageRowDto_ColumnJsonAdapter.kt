/*
 * Reads and writes PageBlockImageRowDto.Column as a JSON object with the keys align, maxWidth,
 * minWidth and spacing. fromJson matches each key, passes its value to a nested adapter taken from
 * Moshi at construction, and marks the key as seen in a bit mask. If all four keys were seen, it
 * calls the public constructor. Otherwise it calls the Kotlin default-argument constructor through
 * reflection with the mask.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class PageBlockImageRowDto_ColumnJsonAdapter(moshi: Moshi) :
        JsonAdapter<PageBlockImageRowDto.Column>() {
  /**
   * The order of these names fixes the indexes selectName returns, which must match cases 0 to 3
   * and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("align", "maxWidth", "minWidth",
      "spacing")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "align")

  /**
   * Boxed Integer, so that null can be carried; maxWidth and minWidth share this one adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxWidth")

  private val nullableSpacingAdapter: JsonAdapter<PageBlockImageRowDto.Column.Spacing?> =
      moshi.adapter(PageBlockImageRowDto.Column.Spacing::class.java, emptySet(), "spacing")

  /**
   * Holds the reflective constructor after its first lookup so later partial objects skip
   * getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<PageBlockImageRowDto.Column>? = null

  /**
   * Capacity 49 is the exact result length: a 21-character prefix, a 27-character name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PageBlockImageRowDto.Column").append(')')
  }

  override fun fromJson(reader: JsonReader): PageBlockImageRowDto.Column {
      var align: String? = null
      var maxWidth: Int? = null
      var minWidth: Int? = null
      var spacing: PageBlockImageRowDto.Column.Spacing? = null
      // All bits start set; reading key n clears bit n, even when its value is null.
      var mask: Int = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  align = nullableStringAdapter.fromJson(reader)
                  mask = mask and 0xfffffffe.toInt()
              }
              1 -> {
                  maxWidth = nullableIntAdapter.fromJson(reader)
                  mask = mask and 0xfffffffd.toInt()
              }
              2 -> {
                  minWidth = nullableIntAdapter.fromJson(reader)
                  mask = mask and 0xfffffffb.toInt()
              }
              3 -> {
                  spacing = nullableSpacingAdapter.fromJson(reader)
                  mask = mask and 0xfffffff7.toInt()
              }
              else -> {
              }
          }
      }
      reader.endObject()
      // 0xfffffff0 means bits 0 to 3 were all cleared, so every key appeared.
      if (mask == 0xfffffff0.toInt()) {
          return PageBlockImageRowDto.Column(
          align = align,
          maxWidth = maxWidth,
          minWidth = minWidth,
          spacing = spacing
          )
      } else {
          // Some properties were absent: the synthetic defaults constructor fills them in.
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<PageBlockImageRowDto.Column> = this.constructorRef ?:
              PageBlockImageRowDto.Column::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType,
              PageBlockImageRowDto.Column.Spacing::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // Set bits pick defaults: with only align and spacing present the mask is 0xfffffff6, so
          // bits 1 and 2 give maxWidth and minWidth their defaults; the trailing null fills the
          // marker parameter.
          return localConstructor.newInstance(
              align,
              maxWidth,
              minWidth,
              spacing,
              mask,
              null
          )
      }
  }

  /**
   * A null value throws rather than becoming JSON null, and every name is written even for null
   * properties.
   */
  override fun toJson(writer: JsonWriter, value: PageBlockImageRowDto.Column?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("align")
      nullableStringAdapter.toJson(writer, value.align)
      writer.name("maxWidth")
      nullableIntAdapter.toJson(writer, value.maxWidth)
      writer.name("minWidth")
      nullableIntAdapter.toJson(writer, value.minWidth)
      writer.name("spacing")
      nullableSpacingAdapter.toJson(writer, value.spacing)
      writer.endObject()
  }
}

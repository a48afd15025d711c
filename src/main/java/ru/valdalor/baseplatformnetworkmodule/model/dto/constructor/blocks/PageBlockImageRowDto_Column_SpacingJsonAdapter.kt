/*
 * Reads and writes PageBlockImageRowDto.Column.Spacing as an object with the keys adaptive and
 * desktop, both nullable integers read through one shared adapter. fromJson clears one mask bit
 * for each key it meets and skips unknown keys. It builds the object directly when both keys
 * appeared, or else through the cached default-argument constructor.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class PageBlockImageRowDto_Column_SpacingJsonAdapter(moshi: Moshi) :
        JsonAdapter<PageBlockImageRowDto.Column.Spacing>() {
  private val options: JsonReader.Options = JsonReader.Options.of("adaptive", "desktop")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "adaptive")

  @Volatile
  private var constructorRef: Constructor<PageBlockImageRowDto.Column.Spacing>? = null

  /**
   * Capacity 57 is the exact length: 21 for the prefix, 35 for the name and one parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("PageBlockImageRowDto.Column.Spacing")
      append(')')
  }

  override fun fromJson(reader: JsonReader): PageBlockImageRowDto.Column.Spacing {
      var adaptive: Int? = null
      var desktop: Int? = null
      // Bit 0 stands for adaptive and bit 1 for desktop; a set bit after parsing means the key
      // never appeared.
      var mask: Int = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  adaptive = nullableIntAdapter.fromJson(reader)
                  mask = mask and 0xfffffffe.toInt()
              }
              1 -> {
                  desktop = nullableIntAdapter.fromJson(reader)
                  mask = mask and 0xfffffffd.toInt()
              }
              else -> {
              }
          }
      }
      reader.endObject()
      // 0xfffffffc is the mask with both low bits cleared, so both keys were read.
      if (mask == 0xfffffffc.toInt()) {
          return PageBlockImageRowDto.Column.Spacing(
          adaptive = adaptive,
          desktop = desktop
          )
      } else {
          // Some properties were absent: the synthetic defaults constructor fills them in.
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<PageBlockImageRowDto.Column.Spacing> =
              this.constructorRef ?:
              PageBlockImageRowDto.Column.Spacing::class.java.getDeclaredConstructor(
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // With only desktop present the mask is 0xfffffffd; bit 0 remains set, so adaptive takes
          // its default.
          return localConstructor.newInstance(
              adaptive,
              desktop,
              mask,
              null
          )
      }
  }

  /**
   * A null value throws, and both names are always written in the same order.
   */
  override fun toJson(writer: JsonWriter, value: PageBlockImageRowDto.Column.Spacing?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("adaptive")
      nullableIntAdapter.toJson(writer, value.adaptive)
      writer.name("desktop")
      nullableIntAdapter.toJson(writer, value.desktop)
      writer.endObject()
  }
}

/*
 * Reads and writes PageBlockSliderImageDto.Row as a JSON object keyed by fileId and link, passing
 * each value to a nullable adapter obtained from Moshi. fromJson records which keys it saw in a
 * bit mask. That mask picks either the plain constructor or Kotlin's synthetic default-arguments
 * constructor, which is found by reflection and cached.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import app.interaction.SharedUtils

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockSliderImageDto.Row
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorPageLinkDto

/**
 * Generated File
 * Don't change
 */
class PageBlockSliderImageDto_RowJsonAdapter(moshi: Moshi) : JsonAdapter<Row>() {
  /**
   * The order here sets what selectName returns: 0 means fileId and 1 means link.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fileId", "link")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fileId")

  private val nullableConstructorPageLinkDtoAdapter: JsonAdapter<ConstructorPageLinkDto?> =
      moshi.adapter(ConstructorPageLinkDto::class.java, emptySet(), "link")

  @Volatile
  private var constructorRef: Constructor<Row>? = null

  override fun fromJson(reader: JsonReader): Row {
    var fileId: String? = null
    var link: ConstructorPageLinkDto? = null
    // All bits start set and each key read clears its bit. A bit still set tells the default
    // constructor to use that parameter's default; an explicit JSON null still clears the bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fileId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          link = nullableConstructorPageLinkDtoAdapter.fromJson(reader)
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
    // When both keys were seen the mask is 0xfffffffc, so the direct call is used. With only
    // fileId present it is 0xfffffffe: bit 1 stays set, so link takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return Row(
          fileId = fileId,
          link = link
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      // Threads racing here may each do the lookup, but they store the same constructor, and later
      // calls skip reflection.
      if (localConstructor == null) {
        localConstructor = Row::class.java.getDeclaredConstructor(String::class.java,
            ConstructorPageLinkDto::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          fileId,
          link,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Row?) {
    // A null value throws instead of writing JSON null, and both keys are always written in the
    // same order.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fileId")
    nullableStringAdapter.toJson(writer, value_.fileId)
    writer.name("link")
    nullableConstructorPageLinkDtoAdapter.toJson(writer, value_.link)
    writer.endObject()
  }

  override fun toString(): String = SharedUtils.buildMessage(49,
      "GeneratedJsonAdapter(PageBlockSliderImageDto.Row)")
}

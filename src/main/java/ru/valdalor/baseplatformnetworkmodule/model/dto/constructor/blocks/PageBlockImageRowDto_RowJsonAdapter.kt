/*
 * Reads and writes PageBlockImageRowDto.Row as an object with the keys fileId and link, each read
 * through its own adapter from Moshi. fromJson skips unknown keys and clears a mask bit for each
 * known key it reads. If both keys appeared, it uses the public constructor; otherwise it uses the
 * reflective default-argument constructor, cached in constructorRef.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorPageLinkDto

class PageBlockImageRowDto_RowJsonAdapter(moshi: Moshi) : JsonAdapter<PageBlockImageRowDto.Row>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fileId", "link")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fileId")

  /**
   * The link object is parsed by whatever adapter Moshi resolves for ConstructorPageLinkDto.
   */
  private val nullableConstructorPageLinkDtoAdapter: JsonAdapter<ConstructorPageLinkDto?> =
      moshi.adapter(ConstructorPageLinkDto::class.java, emptySet(), "link")

  @Volatile
  private var constructorRef: Constructor<PageBlockImageRowDto.Row>? = null

  /**
   * Capacity 46 is the exact length: 21 for the prefix, 24 for the name and one parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PageBlockImageRowDto.Row").append(')')
  }

  override fun fromJson(reader: JsonReader): PageBlockImageRowDto.Row {
      var fileId: String? = null
      var link: ConstructorPageLinkDto? = null
      // Bit 0 stands for fileId and bit 1 for link.
      var mask: Int = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  fileId = nullableStringAdapter.fromJson(reader)
                  mask = mask and 0xfffffffe.toInt()
              }
              1 -> {
                  link = nullableConstructorPageLinkDtoAdapter.fromJson(reader)
                  mask = mask and 0xfffffffd.toInt()
              }
              else -> {
              }
          }
      }
      reader.endObject()
      // Both low bits cleared means both keys appeared.
      if (mask == 0xfffffffc.toInt()) {
          return PageBlockImageRowDto.Row(
          fileId = fileId,
          link = link
          )
      } else {
          // Some properties were absent: the synthetic defaults constructor fills them in.
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<PageBlockImageRowDto.Row> = this.constructorRef ?:
              PageBlockImageRowDto.Row::class.java.getDeclaredConstructor(String::class.java,
              ConstructorPageLinkDto::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // With only fileId present the mask is 0xfffffffe, so bit 1 leaves link at its default.
          return localConstructor.newInstance(
              fileId,
              link,
              mask,
              null
          )
      }
  }

  /**
   * A null value throws, and fileId and link are written in that order.
   */
  override fun toJson(writer: JsonWriter, value: PageBlockImageRowDto.Row?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("fileId")
      nullableStringAdapter.toJson(writer, value.fileId)
      writer.name("link")
      nullableConstructorPageLinkDtoAdapter.toJson(writer, value.link)
      writer.endObject()
  }
}

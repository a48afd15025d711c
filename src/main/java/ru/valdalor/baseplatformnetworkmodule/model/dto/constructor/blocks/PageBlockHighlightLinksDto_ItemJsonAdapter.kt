/*
 * Converts an Item, made of a nested link and a text, to and from JSON. Reading collects "link"
 * and "text", skips any other key, and notes the keys found in a two-bit mask. When both keys
 * arrive, a plain constructor call is enough; when either is missing, a reflectively found
 * default-argument constructor, kept in constructorRef, fills the gaps. Writing always emits link
 * and then text.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import collections.AnnotationSetHolder
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorPageLinkDto

class PageBlockHighlightLinksDto_ItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PageBlockHighlightLinksDto.Item>() {
  /**
   * selectName returns 0 for link and 1 for text, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link", "text")

  private val nullableConstructorPageLinkDtoAdapter: JsonAdapter<ConstructorPageLinkDto?> =
      moshi.adapter(ConstructorPageLinkDto::class.java, AnnotationSetHolder.EMPTY, "link")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      AnnotationSetHolder.EMPTY, "text")

  /**
   * Reflection runs at most until one lookup succeeds and is stored; later calls read this field.
   */
  @Volatile
  private var constructorRef: Constructor<PageBlockHighlightLinksDto.Item>? = null

  /**
   * The prefix (21) plus "PageBlockHighlightLinksDto.Item" (31) plus ")" makes the 53 reserved.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("PageBlockHighlightLinksDto.Item").append(')') }

  public override fun fromJson(reader: JsonReader): PageBlockHighlightLinksDto.Item {
    var link: ConstructorPageLinkDto? = null
    var text: String? = null
    // Bit 0 stands for link and bit 1 for text; each read clears its bit even when the value is
    // JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          link = nullableConstructorPageLinkDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // The value 0xfffffffc means both bits were cleared. An empty object {} leaves the mask at -1,
    // so both fields take their defaults through the reflective call.
    if (mask0 == 0xfffffffc.toInt()) {
      return PageBlockHighlightLinksDto.Item(
        link = link,
        text = text,
      )
    }
    val localConstructor: Constructor<PageBlockHighlightLinksDto.Item> =
        this.constructorRef ?:
        PageBlockHighlightLinksDto.Item::class.java.getDeclaredConstructor(ConstructorPageLinkDto::class.java,
        String::class.java, Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter, which only sets this constructor's signature
    // apart from the others.
    return localConstructor.newInstance(
      link,
      text,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonOutputWriter, value_: PageBlockHighlightLinksDto.Item?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    nullableConstructorPageLinkDtoAdapter.toJson(writer, value_.link)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}

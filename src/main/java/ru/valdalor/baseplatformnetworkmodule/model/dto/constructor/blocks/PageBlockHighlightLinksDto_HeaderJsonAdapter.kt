/*
 * Converts a Header to and from a JSON object with "htmlTag", "link" and "text". link is handed to
 * the adapter that Moshi supplies for ConstructorPageLinkDto. fromJson tracks which of the three
 * keys appeared. If all three are present, it builds the object directly; otherwise the cached
 * reflective constructor fills in defaults for the missing ones. toJson emits the three keys in
 * the order declared in options.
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

class PageBlockHighlightLinksDto_HeaderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PageBlockHighlightLinksDto.Header>() {
  /**
   * Positions 0, 1 and 2 map to mask bits 0, 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("htmlTag", "link", "text")

  /**
   * One adapter serves both string fields; the "htmlTag" name given to it only labels the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      AnnotationSetHolder.EMPTY, "htmlTag")

  private val nullableConstructorPageLinkDtoAdapter: JsonAdapter<ConstructorPageLinkDto?> =
      moshi.adapter(ConstructorPageLinkDto::class.java, AnnotationSetHolder.EMPTY, "link")

  @Volatile
  private var constructorRef: Constructor<PageBlockHighlightLinksDto.Header>? = null

  /**
   * 21 + 33 + 1 = 55 characters, so the builder never grows.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("PageBlockHighlightLinksDto.Header").append(')') }

  public override fun fromJson(reader: JsonReader): PageBlockHighlightLinksDto.Header {
    var htmlTag: String? = null
    var link: ConstructorPageLinkDto? = null
    var text: String? = null
    // Bit 0 tracks htmlTag, bit 1 link and bit 2 text. A bit left set means that key was absent
    // from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unrecognised key is dropped together with its whole value, including any nested
          // object or array.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          htmlTag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          link = nullableConstructorPageLinkDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // All three bits cleared gives 0xfffffff8. If text is missing, the mask is 0xfffffffc and the
    // reflective path supplies text's default.
    if (mask0 == 0xfffffff8.toInt()) {
      return PageBlockHighlightLinksDto.Header(
        htmlTag = htmlTag,
        link = link,
        text = text,
      )
    }
    // The parameter list mirrors the three fields, then the int mask, then the marker type that
    // Kotlin adds to default-argument constructors.
    val localConstructor: Constructor<PageBlockHighlightLinksDto.Header> =
        this.constructorRef ?:
        PageBlockHighlightLinksDto.Header::class.java.getDeclaredConstructor(String::class.java,
        ConstructorPageLinkDto::class.java, String::class.java, Int::class.javaPrimitiveType,
        ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      htmlTag,
      link,
      text,
      mask0,
      null
    )
  }

  /**
   * A null Header is rejected here; callers that need null support must use a null-safe wrapper of
   * this adapter.
   */
  public override fun toJson(writer: JsonOutputWriter, value_: PageBlockHighlightLinksDto.Header?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("htmlTag")
    nullableStringAdapter.toJson(writer, value_.htmlTag)
    writer.name("link")
    nullableConstructorPageLinkDtoAdapter.toJson(writer, value_.link)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}

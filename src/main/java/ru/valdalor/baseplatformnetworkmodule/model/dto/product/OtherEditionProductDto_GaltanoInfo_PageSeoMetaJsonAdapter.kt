/*
 * Maps OtherEditionProductDto.GaltanoInfo.PageSeoMeta, three nullable strings, to and from JSON
 * with Moshi. One String adapter reads and writes all three. fromJson records seen keys in a bit
 * mask that chooses between the plain constructor and a cached defaults constructor.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as JsonInternals
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class OtherEditionProductDto_GaltanoInfo_PageSeoMetaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OtherEditionProductDto.GaltanoInfo.PageSeoMeta>() {
  /**
   * Indices follow this order in fromJson: description is 0, h1 1 and title 2. Keys must match
   * these names exactly, including case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "h1", "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  @Volatile
  private var constructorRef: Constructor<OtherEditionProductDto.GaltanoInfo.PageSeoMeta>? = null

  public override fun fromJson(reader: JsonReader): OtherEditionProductDto.GaltanoInfo.PageSeoMeta {
    var description: String? = null
    var h1: String? = null
    var title: String? = null
    // A cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          h1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with the three low bits cleared. With only description and title present, the mask
    // is -6, leaving bit 1 (value 2) set so h1 takes its default below.
    if (mask0 == -8) {
      return OtherEditionProductDto.GaltanoInfo.PageSeoMeta(
          description = description,
          h1 = h1,
          title = title
      )
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults.
      val localConstructor: Constructor<OtherEditionProductDto.GaltanoInfo.PageSeoMeta> =
          this.constructorRef
          ?: OtherEditionProductDto.GaltanoInfo.PageSeoMeta::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          JsonInternals.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The constructor cached in constructorRef is reused on later calls. The arguments are the
      // three strings, the mask, and null for the marker parameter.
      return localConstructor.newInstance(description, h1, title, mask0, null)
    }
  }

  /**
   * Throws on a null value; otherwise writes description, h1 and title in that order, each through
   * the shared String adapter.
   */
  public override fun toJson(writer: JsonOutputWriter, `value`: OtherEditionProductDto.GaltanoInfo.PageSeoMeta?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("h1")
    nullableStringAdapter.toJson(writer, value.h1)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  /**
   * The builder is pre-sized by the capacity argument, and the text it builds is fixed.
   */
  public override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("OtherEditionProductDto.GaltanoInfo.PageSeoMeta")
      append(')') }
}

/*
 * Converts OtherEditionProductDto.Category to and from a JSON object with Moshi. fromJson reads
 * keys in any order and records in a bit mask which of the four properties appeared. It then
 * builds the instance directly, or through a cached reflective constructor when any property was
 * absent. toJson writes all four back in a fixed order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as JsonInternals
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class OtherEditionProductDto_CategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OtherEditionProductDto.Category>() {
  /**
   * selectName returns an index into this list, so its order must match the when branches in
   * fromJson: id is 0, slug 1, title 2 and url 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "slug", "title", "url")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "slug")

  @Volatile
  private var constructorRef: Constructor<OtherEditionProductDto.Category>? = null

  public override fun fromJson(reader: JsonReader): OtherEditionProductDto.Category {
    var id: Int? = null
    var slug: String? = null
    var title: String? = null
    var url: String? = null
    // A cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          slug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with the low four bits cleared, meaning every key was seen. If only url were
    // missing, the mask would be -8, leaving bit 8 set so url takes its default below.
    if (mask0 == -16) {
      return OtherEditionProductDto.Category(
          id = id,
          slug = slug,
          title = title,
          url = url
      )
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults.
      val localConstructor: Constructor<OtherEditionProductDto.Category> = this.constructorRef
          ?: OtherEditionProductDto.Category::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType,
          JsonInternals.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the types given to getDeclaredConstructor: the four values, the mask,
      // then null for the marker parameter. Reordering or retyping the DTO's properties makes that
      // lookup fail.
      return localConstructor.newInstance(id, slug, title, url, mask0, null)
    }
  }

  public override fun toJson(writer: JsonOutputWriter, `value`: OtherEditionProductDto.Category?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value.slug)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  /**
   * The capacity 53 equals the label length: 21 characters of prefix, 31 of type name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("OtherEditionProductDto.Category").append(')') }
}

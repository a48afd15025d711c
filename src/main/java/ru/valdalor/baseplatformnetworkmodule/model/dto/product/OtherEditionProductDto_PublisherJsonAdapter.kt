/*
 * Maps OtherEditionProductDto.Publisher, an Int id plus String slug and title, to and from JSON
 * objects with Moshi. fromJson collects values and a presence mask. It then builds the instance
 * directly when all three keys appeared, or through a cached defaults constructor otherwise.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as JsonInternals
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class OtherEditionProductDto_PublisherJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OtherEditionProductDto.Publisher>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "slug", "title")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "slug")

  /**
   * Stays null until the first fromJson call that misses a key; inputs containing all three keys
   * never touch reflection.
   */
  @Volatile
  private var constructorRef: Constructor<OtherEditionProductDto.Publisher>? = null

  public override fun fromJson(reader: JsonReader): OtherEditionProductDto.Publisher {
    var id: Int? = null
    var slug: String? = null
    var title: String? = null
    // A cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A fractional number or a non-numeric value makes the Int adapter throw, which aborts
          // the whole parse rather than leaving id null.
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
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 means id, slug and title all appeared. An empty object leaves -1, so the defaults
    // constructor supplies every property.
    if (mask0 == -8) {
      return OtherEditionProductDto.Publisher(
          id = id,
          slug = slug,
          title = title
      )
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults.
      val localConstructor: Constructor<OtherEditionProductDto.Publisher> = this.constructorRef
          ?: OtherEditionProductDto.Publisher::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType,
          JsonInternals.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are id, slug, title, the mask, then null for the marker slot, matching the
      // parameter types passed to getDeclaredConstructor.
      return localConstructor.newInstance(id, slug, title, mask0, null)
    }
  }

  public override fun toJson(writer: JsonOutputWriter, `value`: OtherEditionProductDto.Publisher?) {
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
    writer.endObject()
  }

  /**
   * The capacity 54 equals the label length: 21 characters of prefix, 32 of type name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("OtherEditionProductDto.Publisher").append(')') }
}

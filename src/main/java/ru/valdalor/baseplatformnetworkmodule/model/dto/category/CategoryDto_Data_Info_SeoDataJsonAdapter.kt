/*
 * Converts SeoData objects to and from JSON objects through Moshi. fromJson matches each key
 * against a fixed option list, hands string fields to a nullable String adapter and "robots" to a
 * List<String> adapter, and clears one bit in mask0 for each known key it reads. Unknown keys are
 * skipped. When all five keys were seen it calls the plain constructor; otherwise it calls the
 * defaults constructor, which is looked up by reflection once and then cached. toJson writes all
 * five names in a fixed order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.category

import com.squareup.moshi.internal.Util as AdapterUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.Types

public class CategoryDto_Data_Info_SeoDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryDto.Data.Info.SeoData>() {
  /**
   * Caches the reflected defaults constructor. It is volatile so a lookup done on one thread is
   * seen by others; two threads racing here only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CategoryDto.Data.Info.SeoData>? = null

  /**
   * The order here fixes the indices that selectName returns: 0 description, 1 h1, 2 robots, 3
   * text, 4 title. The when branches and the mask bits rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "h1", "robots",
      "text", "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "robots")

  public override fun fromJson(reader: JsonReader): CategoryDto.Data.Info.SeoData {
    var description: String? = null
    var h1: String? = null
    var robots: List<String>? = null
    var text: String? = null
    var title: String? = null
    // Each bit still set in mask0 marks a field that was not read, so its default value applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          h1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          robots = nullableListOfNullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with its low five bits cleared is -32, so this holds only when every key was present. If
    // only "title" is missing, mask0 ends as -1 and ~0xF = -16, and the reflective path is taken.
    if (mask0 == -32) {
      return CategoryDto.Data.Info.SeoData(
          description = description,
          h1 = h1,
          robots = robots,
          text = text,
          title = title
      )
    }
    // Missing fields: use the synthetic constructor that fills in the defaults.
    val localConstructor: Constructor<CategoryDto.Data.Info.SeoData> = this.constructorRef
        ?: CategoryDto.Data.Info.SeoData::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, List::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // mask0 goes in as the defaults bitmask and null fills the marker slot. A key sent with an
    // explicit JSON null still clears its bit, so that field gets null rather than its default.
    return localConstructor.newInstance(description, h1, robots, text, title, mask0, null)
  }

  public override fun toJson(writer: JsonOutputWriter, value_: CategoryDto.Data.Info.SeoData?) {
    // Null values are not handled here; a nullSafe() wrapper must deal with them before this
    // point.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("h1")
    nullableStringAdapter.toJson(writer, value_.h1)
    writer.name("robots")
    nullableListOfNullableStringAdapter.toJson(writer, value_.robots)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * 51 is the exact length: 21 for "GeneratedJsonAdapter(", 29 for the type name, 1 for ')'.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CategoryDto.Data.Info.SeoData").append(')') }
}

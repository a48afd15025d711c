/*
 * Converts SearchFilterBoolValueDto to and from JSON, with one delegate adapter per value type,
 * shared by all fields of that type. fromJson records in a bit mask which of the six keys
 * appeared. It then calls the primary constructor, or, when any key was missing, the Kotlin
 * default-argument constructor, which it finds by reflection and caches. toJson writes all six
 * keys in declaration order.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SearchFilterBoolValueDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchFilterBoolValueDto>() {
  /**
   * Position i here is bit 1 shl i in mask0, and it is also the parameter order of the
   * constructor.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("active", "checked", "count", "slug",
      "title", "value")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "slug")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "value")

  public override fun toString(): String = "GeneratedJsonAdapter(" + "SearchFilterBoolValueDto" +
      ")"

  /**
   * Cached after the first lookup. It is volatile so other threads see the stored reference, and a
   * race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SearchFilterBoolValueDto>? = null


  public override fun fromJson(reader: JsonReader): SearchFilterBoolValueDto {
    var active: Boolean? = null
    var checked: Boolean? = null
    var count: Int? = null
    var slug: String? = null
    var title: String? = null
    var `value`: Long? = null
    // All bits start set, and each key that is read clears its own bit, even when its value is
    // JSON null, so a bit still set means the key was absent.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          active = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          checked = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          count = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          slug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          `value` = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFC0 is -1 with the low six bits cleared, which means all six keys were present and no
    // defaults are needed.
    if (mask0 == 0xFFFFFFC0.toInt()) {
      return SearchFilterBoolValueDto(
          active = active,
          checked = checked,
          count = count,
          slug = slug,
          title = title,
          `value` = `value`
      )
    } else {
      // Example: input with only "slug" and "value" clears bits 8 and 32, giving mask0 0xFFFFFFD7.
      // This constructor then applies the declared defaults for active, checked, count and title,
      // whose bits are still set. Its signature is the six field types followed by the Int mask
      // and the marker class.
      val localConstructor = this.constructorRef ?: SearchFilterBoolValueDto::class.java.getDeclaredConstructor(*arrayOf<Class<*>?>(Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, Long::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
          this.constructorRef = it
      }
      return localConstructor.newInstance(
          active,
          checked,
          count,
          slug,
          title,
          `value`,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonOutputWriter, value_: SearchFilterBoolValueDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value_.active)
    writer.name("checked")
    nullableBooleanAdapter.toJson(writer, value_.checked)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("value")
    nullableLongAdapter.toJson(writer, value_.`value`)
    writer.endObject()
  }
}

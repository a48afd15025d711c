/*
 * Converts SearchFilterCityValueDto to and from JSON under its renamed keys. fromJson reads up to
 * nine keys in any order and clears one bit of mask0 for each key it sees. If all nine appeared it
 * calls the primary constructor, otherwise it passes the mask to Kotlin's default-argument
 * constructor, which is looked up by reflection once and cached in constructorRef. toJson writes
 * every key using the JSON names rather than the property names.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SearchFilterCityValueDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchFilterCityValueDto>() {
  /**
   * These are JSON names, not property names. Index i matches bit 1 shl i and the i-th constructor
   * parameter, so adding or reordering a key means changing the branches, the all-present constant
   * and the reflected signature together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "active", "checked", "id",
      "address", "iconPin", "latitude", "longitude", "providerPickpointId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * One Boolean adapter serves both active and checked, and the Int adapter below serves both
   * shopId and providerPickpointId.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "shopId")

  public override fun toString(): String = "GeneratedJsonAdapter(" + "SearchFilterCityValueDto" +
      ")"

  /**
   * Volatile so that a reference stored by one thread is seen by the others; two threads racing
   * here only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SearchFilterCityValueDto>? = null


  public override fun fromJson(reader: JsonReader): SearchFilterCityValueDto {
    var title: String? = null
    var active: Boolean? = null
    var checked: Boolean? = null
    var shopId: Int? = null
    var shopAddress: String? = null
    var iconPin: String? = null
    var lat: String? = null
    var long: String? = null
    var providerPickpointId: Int? = null
    // -1 sets all bits, and bits 0 through 8 are cleared as their keys arrive. A key with a JSON
    // null value still counts as present.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          active = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          checked = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          shopId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          shopAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          iconPin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          lat = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          long = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          providerPickpointId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFE00 is -1 with the low nine bits (value 511) cleared, which happens only when every
    // key appeared at least once.
    if (mask0 == 0xFFFFFE00.toInt()) {
      return SearchFilterCityValueDto(
          title = title,
          active = active,
          checked = checked,
          shopId = shopId,
          shopAddress = shopAddress,
          iconPin = iconPin,
          lat = lat,
          long = long,
          providerPickpointId = providerPickpointId
      )
    } else {
      // Example: input with only "id" and "latitude" clears bits 8 and 64, so mask0 becomes
      // 0xFFFFFFB7 and the other seven properties take their declared defaults. The trailing Int
      // and marker class match the extra parameters of that constructor, and the marker argument
      // is passed as null.
      val localConstructor = this.constructorRef ?: SearchFilterCityValueDto::class.java.getDeclaredConstructor(*arrayOf<Class<*>?>(String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
          this.constructorRef = it
      }
      return localConstructor.newInstance(
          title,
          active,
          checked,
          shopId,
          shopAddress,
          iconPin,
          lat,
          long,
          providerPickpointId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonOutputWriter, value_: SearchFilterCityValueDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value_.active)
    writer.name("checked")
    nullableBooleanAdapter.toJson(writer, value_.checked)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.shopId)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.shopAddress)
    writer.name("iconPin")
    nullableStringAdapter.toJson(writer, value_.iconPin)
    writer.name("latitude")
    nullableStringAdapter.toJson(writer, value_.lat)
    writer.name("longitude")
    nullableStringAdapter.toJson(writer, value_.long)
    writer.name("providerPickpointId")
    nullableIntAdapter.toJson(writer, value_.providerPickpointId)
    writer.endObject()
  }
}

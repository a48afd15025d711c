/*
 * Converts a shop's opening-hour JSON object to and from ProductCardShopDto.OpeningHour with
 * Moshi. fromJson matches each key by its position in options and keeps the value in a local. It
 * also clears one bit of mask0 for every key seen. It then calls the Kotlin constructor directly,
 * or a cached reflective default-arguments constructor when some keys were missing. toJson writes
 * the three fields back in a fixed order through the same nested adapters.
 */
package ru.galtano.mobile.model.remoteDataModels.product.retail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

public class ProductCardShopDto_OpeningHourJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductCardShopDto.OpeningHour>() {
  /**
   * selectName returns the index of a matching key (0 atTime, 1 day, 2 toTime), or -1 for any
   * other name, so this order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("atTime", "day", "toTime")

  /**
   * One String? adapter serves both atTime and toTime.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "atTime")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "day")

  /**
   * Looked up reflectively on the first partial read and reused after that; volatile so a
   * reference stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<ProductCardShopDto.OpeningHour>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ProductCardShopDto.OpeningHour").append(')')
     }

  override fun fromJson(reader: JsonReader): ProductCardShopDto.OpeningHour {
    var atTime: String? = null
    var day: Int? = null
    var toTime: String? = null
    // Every bit starts set, and a set bit means the key was absent and its constructor default
    // applies. Bits 0, 1 and 2 belong to atTime, day and toTime. A key present with a JSON null
    // still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          atTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          day = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          toTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality means all three low bits were cleared, so every key was read. Example: input with
    // only day gives 0xfffffffd, with bits 0 and 2 still set, so the reflective path runs and
    // atTime and toTime take their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductCardShopDto.OpeningHour(
          atTime = atTime,
          day = day,
          toTime = toTime
      )
    }
    // The synthetic constructor takes the three values, the Int mask and a marker argument.
    val localConstructor: Constructor<ProductCardShopDto.OpeningHour> = this.constructorRef ?:
        ProductCardShopDto.OpeningHour::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    
    return localConstructor.newInstance(
        atTime,
        day,
        toTime,
        mask0,
        null
    )
    
  }

  override fun toJson(writer: JsonWriter, value_: ProductCardShopDto.OpeningHour?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether nulls reach the output depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("atTime")
    nullableStringAdapter.toJson(writer, value_.atTime)
    writer.name("day")
    nullableIntAdapter.toJson(writer, value_.day)
    writer.name("toTime")
    nullableStringAdapter.toJson(writer, value_.toTime)
    writer.endObject()
  }
}

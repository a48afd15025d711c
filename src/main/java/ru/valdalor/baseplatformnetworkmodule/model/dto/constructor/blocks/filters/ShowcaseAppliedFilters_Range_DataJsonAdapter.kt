/*
 * Applies the same pattern to Range.Data, whose keys "max" and "min" are nullable integers read
 * through one shared boxed-Int adapter. A two-bit presence mask decides between the direct
 * constructor and the cached defaults constructor, and toJson writes max and then min.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.filters

import app.interaction.SharedUtils

import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

public class ShowcaseAppliedFilters_Range_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShowcaseAppliedFilters.Range.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("max", "min")

  /**
   * Int::class.javaObjectType asks Moshi for the boxed Integer adapter. A JSON null then decodes
   * to null instead of failing, as the primitive int adapter would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "max")

  @Volatile
  private var constructorRef: Constructor<ShowcaseAppliedFilters.Range.Data>? = null

  override fun toString(): String = SharedUtils.buildMessage(55, "GeneratedJsonAdapter(ShowcaseAppliedFilters.Range.Data)")

  override fun fromJson(reader: JsonReader): ShowcaseAppliedFilters.Range.Data {
    var max: Int? = null

    var min: Int? = null

    // Bit 0 tracks "max" and bit 1 tracks "min". A key that is present with a null value still
    // clears its bit, so the null is passed on instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // max
          max = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // min
          min = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with default values are present
      @Suppress("UNCHECKED_CAST")
      return ShowcaseAppliedFilters.Range.Data(max, min)
    }
    // The parameter list mirrors the synthetic constructor Kotlin emits for default arguments: two
    // boxed Integers, the int mask, then the marker type, which receives null at the call below.
    // Concurrent first calls may each look it up, and the @Volatile write publishes the result.
    val localConstructor: Constructor<ShowcaseAppliedFilters.Range.Data> =
        this.constructorRef ?: ShowcaseAppliedFilters.Range.Data::class.java.getDeclaredConstructor(
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
        ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
        }
    return localConstructor.newInstance(max, min, mask0, null)
  }

  override fun toJson(writer: JsonOutputWriter, value_: ShowcaseAppliedFilters.Range.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("max")
    nullableIntAdapter.toJson(writer, value_.max)
    writer.name("min")
    nullableIntAdapter.toJson(writer, value_.min)
    writer.endObject()
  }
}

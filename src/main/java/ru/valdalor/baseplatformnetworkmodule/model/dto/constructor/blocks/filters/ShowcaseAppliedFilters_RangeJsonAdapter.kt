/*
 * Reads and writes ShowcaseAppliedFilters.Range as a JSON object with the keys "id" and "value",
 * handing the nested value to whatever adapter Moshi supplies for Range.Data. fromJson records
 * which keys appeared in a bitmask. If both appeared, it calls the plain constructor; if not, it
 * calls a Kotlin defaults constructor found by reflection and cached in constructorRef. toJson
 * writes the two fields back in the same key order and rejects a null Range unless the adapter is
 * wrapped with nullSafe().
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.filters

import app.interaction.SharedUtils

import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

public class ShowcaseAppliedFilters_RangeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShowcaseAppliedFilters.Range>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableDataAdapter: JsonAdapter<ShowcaseAppliedFilters.Range.Data?> =
      moshi.adapter(ShowcaseAppliedFilters.Range.Data::class.java, emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<ShowcaseAppliedFilters.Range>? = null

  override fun toString(): String = SharedUtils.buildMessage(50, "GeneratedJsonAdapter(ShowcaseAppliedFilters.Range)")

  override fun fromJson(reader: JsonReader): ShowcaseAppliedFilters.Range {
    var id: String? = null

    var value_: ShowcaseAppliedFilters.Range.Data? = null

    // Starts with every bit set. Bit 0 is cleared when "id" is read and bit 1 when "value" is
    // read, even if the JSON value is null. A bit that is still set therefore means the key was
    // absent, and a present null overrides the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // value
          value_ = nullableDataAdapter.fromJson(reader)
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
    // When both keys are seen the mask is -1 & ~1 & ~2 = 0xfffffffc. If only "id" arrives, the
    // mask stays 0xfffffffe, and the set bit 1 tells the synthetic constructor below to use the
    // declared default for value.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with default values are present
      @Suppress("UNCHECKED_CAST")
      return ShowcaseAppliedFilters.Range(id, value_)
    }
    val localConstructor: Constructor<ShowcaseAppliedFilters.Range> =
        this.constructorRef ?:
            ShowcaseAppliedFilters.Range::class.java.getDeclaredConstructor(String::class.java,
        ShowcaseAppliedFilters.Range.Data::class.java, Int::class.javaPrimitiveType,
        ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(id, value_, mask0, null)
  }

  override fun toJson(writer: JsonOutputWriter, value_: ShowcaseAppliedFilters.Range?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("value")
    nullableDataAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}

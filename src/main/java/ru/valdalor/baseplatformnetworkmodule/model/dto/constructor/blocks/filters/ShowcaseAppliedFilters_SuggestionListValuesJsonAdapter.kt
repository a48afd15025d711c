/*
 * Converts ShowcaseAppliedFilters.SuggestionListValues to and from a JSON object that holds an
 * "id" string and a "value" array of strings. Reading tracks which keys appeared in a two-bit
 * mask. It then picks the direct constructor or a reflective defaults constructor that is looked
 * up once and cached. Writing emits both keys in a fixed order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.filters

import app.interaction.SharedUtils

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

public class ShowcaseAppliedFilters_SuggestionListValuesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShowcaseAppliedFilters.SuggestionListValues>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Types.newParameterizedType builds List<String> at runtime, so Moshi returns a collection
   * adapter that runs each element through the String adapter. The erased List class alone would
   * not carry the element type.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "value")

  @Volatile
  private var constructorRef: Constructor<ShowcaseAppliedFilters.SuggestionListValues>? = null

  override fun toString(): String = SharedUtils.buildMessage(65, "GeneratedJsonAdapter(ShowcaseAppliedFilters.SuggestionListValues)")

  override fun fromJson(reader: JsonReader): ShowcaseAppliedFilters.SuggestionListValues {
    var id: String? = null

    var value_: List<String>? = null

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
          value_ = nullableListOfStringAdapter.fromJson(reader)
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
      return ShowcaseAppliedFilters.SuggestionListValues(id, value_)
    }
    val localConstructor: Constructor<ShowcaseAppliedFilters.SuggestionListValues> =
        this.constructorRef ?:
            ShowcaseAppliedFilters.SuggestionListValues::class.java.getDeclaredConstructor(String::class.java,
        List::class.java, Int::class.javaPrimitiveType,
        ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(id, value_, mask0, null)
  }

  override fun toJson(writer: JsonOutputWriter, value_: ShowcaseAppliedFilters.SuggestionListValues?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("value")
    nullableListOfStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}

/*
 * Reads and writes SearchProductFacetFilterSuggestsDto as a JSON object with one key, "suggests".
 * The list is decoded through a nested adapter that is requested with the ToMany(name =
 * "facetSearchSuggest") qualifier, so the element format depends on the adapter the Moshi instance
 * supplies for that qualifier. fromJson records in a bit mask whether the key appeared, and from
 * that mask it picks either the plain constructor or the default-applying one. toJson always
 * writes the key.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.filters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import taldarel.ToMany

public class SearchProductFacetFilterSuggestsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchProductFacetFilterSuggestsDto>() {
  /**
   * Index 0 here is branch 0 in fromJson, so any added key must extend both in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("suggests")

  private val nullableListOfFacetSearchSuggestAtToManyAdapter:
      JsonAdapter<List<SearchProductFacetFilterSuggestsDto.FacetSearchSuggest>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java,
          SearchProductFacetFilterSuggestsDto.FacetSearchSuggest::class.java), setOf(ToMany(name = "facetSearchSuggest")),
      "suggests")

  /**
   * Looked up on the first read that lacks "suggests" and then reused; if threads race, the lookup
   * may simply run more than once.
   */
  @Volatile
  private var constructorRef: Constructor<SearchProductFacetFilterSuggestsDto>? = null

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): SearchProductFacetFilterSuggestsDto {
    reader.beginObject()

    var suggests: List<SearchProductFacetFilterSuggestsDto.FacetSearchSuggest>? = null
    // A set bit marks a field that was absent from the JSON
    var mask0 = -1
    // An explicit JSON null still clears bit 0, so it counts as present and overrides the default;
    // a repeated key keeps its later value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          suggests = nullableListOfFacetSearchSuggestAtToManyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
      }
    }
    reader.endObject()
    // All fields present
    if (mask0 == -2) {
      // Clearing bit 0 of -1 gives -2, which means "suggests" was seen.
      return SearchProductFacetFilterSuggestsDto(suggests)
    }
    // Some fields absent: use the synthetic constructor that applies the default values
    val localConstructor: Constructor<SearchProductFacetFilterSuggestsDto> = this.constructorRef
        ?: SearchProductFacetFilterSuggestsDto::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Passing mask0 = -1 leaves bit 0 set, so the Kotlin default-argument constructor uses the
    // default for suggests; the trailing null fills its marker parameter.
    return localConstructor.newInstance(suggests, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: SearchProductFacetFilterSuggestsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("suggests")
    nullableListOfFacetSearchSuggestAtToManyAdapter.toJson(writer, value_.suggests)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SearchProductFacetFilterSuggestsDto)"
}

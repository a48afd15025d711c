/*
 * Reads and writes ProductFacetFilterSuggestsDto as an object with the single key "suggests". The
 * list adapter is requested with a ToMany qualifier, so Moshi resolves it through whichever
 * adapter is registered for that annotation rather than a plain list adapter. With only one
 * defaulted parameter, only bit 0 of the mask carries meaning.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.filters

import app.interaction.SharedUtils

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import taldarel.ToMany

public class ProductFacetFilterSuggestsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductFacetFilterSuggestsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("suggests")

  /**
   * The qualifier name "facetProductSuggest" is the same string as the DtoType type on
   * FacetProductSuggest.
   */
  private val nullableListOfFacetProductSuggestAtToManyAdapter: JsonAdapter<List<ProductFacetFilterSuggestsDto.FacetProductSuggest>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductFacetFilterSuggestsDto.FacetProductSuggest::class.java),
      setOf(ToMany(name = "facetProductSuggest")), "suggests")

  @Volatile
  private var constructorRef: Constructor<ProductFacetFilterSuggestsDto>? = null

  override fun toString(): String = SharedUtils.buildMessage(51, "GeneratedJsonAdapter(ProductFacetFilterSuggestsDto)")

  override
      fun fromJson(reader: JsonReader): ProductFacetFilterSuggestsDto {
    var suggests: List<ProductFacetFilterSuggestsDto.FacetProductSuggest>? = null

    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // suggests
          suggests = nullableListOfFacetProductSuggestAtToManyAdapter.fromJson(reader)
          // A plain assignment gives the same result as masking here, because bit 0 is the only
          // bit in use: -1 with bit 0 cleared is 0xfffffffe.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with default values are present
      return ProductFacetFilterSuggestsDto(suggests)
    }
    // This point is reached only when "suggests" was absent. The mask is still -1 with bit 0 set,
    // so the synthetic constructor substitutes the declared default of null. The constructor is
    // cached for later calls.
    val localConstructor: Constructor<ProductFacetFilterSuggestsDto> =
        this.constructorRef ?: ProductFacetFilterSuggestsDto::class.java.getDeclaredConstructor(
            List::class.java, Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
        }
    return localConstructor.newInstance(suggests, mask0, null)
  }

  override
      fun toJson(writer: JsonOutputWriter, value_: ProductFacetFilterSuggestsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("suggests")
    // A null list is passed as-is to the qualified adapter. Whether anything is written for it
    // depends on that adapter and on the writer's handling of nulls.
    nullableListOfFacetProductSuggestAtToManyAdapter.toJson(writer, value_.suggests)
    writer.endObject()
  }
}

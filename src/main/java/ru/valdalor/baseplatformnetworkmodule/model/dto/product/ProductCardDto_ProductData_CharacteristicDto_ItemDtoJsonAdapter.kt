/*
 * Converts JSON objects with optional "slug" and "value" strings to and from ItemDto. fromJson
 * reads the fields in any order into locals and records which keys appeared in a bit mask. It
 * calls the plain constructor when both keys appeared, and otherwise the Kotlin defaults
 * constructor, so absent keys keep the class's default values. toJson always writes both keys in a
 * fixed order. The only state kept between calls is the lazily cached defaults constructor.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ProductCardDto_ProductData_CharacteristicDto_ItemDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductCardDto.ProductData.CharacteristicDto.ItemDto>() {
  /**
   * selectName returns index 0 or 1 from this list, and the when branches below depend on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "value")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "slug")

  /**
   * Volatile so a constructor looked up on one thread is seen by other threads; a race only means
   * the lookup runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<ProductCardDto.ProductData.CharacteristicDto.ItemDto>? =
      null

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"ProductCardDto.ProductData.CharacteristicDto.ItemDto"})"

  public override fun fromJson(reader: JsonReader): ProductCardDto.ProductData.CharacteristicDto.ItemDto {
    var slug: String? = null
    var value_: String? = null
    // Every bit starts set; bit 0 stands for slug and bit 1 for value, and a set bit tells the
    // defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          slug = nullableStringAdapter.fromJson(reader)
          // A key present with JSON null still clears its bit, so an explicit null replaces the
          // default; a repeated key just overwrites the earlier value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          value_ = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // With both bits cleared the mask is 0xfffffffc; with only slug present it stays 0xfffffffe,
    // so value falls back to its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductCardDto.ProductData.CharacteristicDto.ItemDto(
          slug = slug,
          value = value_
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:ProductCardDto.ProductData.CharacteristicDto.ItemDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          slug,
          value_,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonOutputWriter, value_: ProductCardDto.ProductData.CharacteristicDto.ItemDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}

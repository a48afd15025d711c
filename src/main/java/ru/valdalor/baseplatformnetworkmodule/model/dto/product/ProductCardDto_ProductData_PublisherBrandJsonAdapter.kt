/*
 * Maps PublisherBrand to and from a JSON object with nullable "slug" and "title" strings. Both
 * fields pass through one shared string adapter. fromJson records the keys it saw in a bit mask
 * and skips the rest. It then calls the constructor directly, or, when a key is missing, the
 * cached defaults constructor with that mask. toJson always writes slug first and then title.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ProductCardDto_ProductData_PublisherBrandJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductCardDto.ProductData.PublisherBrand>() {
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "slug")

  /**
   * Filled on the first use of the reflective path and reused afterwards; volatile makes it
   * visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<ProductCardDto.ProductData.PublisherBrand>? = null

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"ProductCardDto.ProductData.PublisherBrand"})"

  public override fun fromJson(reader: JsonReader): ProductCardDto.ProductData.PublisherBrand {
    var slug: String? = null
    var title: String? = null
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
          // Clearing bit 0 marks slug as supplied, even when its JSON value is null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Both keys present gives 0xfffffffc; an empty object leaves the mask at -1, so both fields
    // take their defaults.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductCardDto.ProductData.PublisherBrand(
          slug = slug,
          title = title
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:ProductCardDto.ProductData.PublisherBrand::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          slug,
          title,
          mask0,
          null
      )
    }
  }

  /**
   * Only the two declared fields are written, so keys skipped while reading do not survive a round
   * trip.
   */
  public override fun toJson(writer: JsonOutputWriter, value_: ProductCardDto.ProductData.PublisherBrand?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}

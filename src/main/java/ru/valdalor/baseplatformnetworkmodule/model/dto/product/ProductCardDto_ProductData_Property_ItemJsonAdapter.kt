/*
 * Converts Property.Item JSON objects that carry optional "slug" and "value" strings. fromJson
 * tracks in a bit mask which of the two keys it saw. When either key is absent, it builds the
 * object through the cached Kotlin defaults constructor so that field keeps its declared default;
 * when both are seen, it calls the constructor directly. toJson writes both keys in a fixed order
 * and rejects a null item.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ProductCardDto_ProductData_Property_ItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductCardDto.ProductData.Property.Item>() {
  /**
   * selectName matches against these names; an unmatched name returns -1 and is skipped along with
   * its value, so extra keys in the payload are ignored.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "value")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "slug")

  @Volatile
  private var constructorRef: Constructor<ProductCardDto.ProductData.Property.Item>? = null

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"ProductCardDto.ProductData.Property.Item"})"

  public override fun fromJson(reader: JsonReader): ProductCardDto.ProductData.Property.Item {
    var slug: String? = null
    // This local fills the value parameter; the trailing underscore only separates it from the
    // parameter name.
    var value_: String? = null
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
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          value_ = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: JSON with only value clears bit 1 and gives 0xfffffffd, which fails this check, so
    // slug gets its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductCardDto.ProductData.Property.Item(
          slug = slug,
          value = value_
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:ProductCardDto.ProductData.Property.Item::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the lookup signature: slug, value, the int mask, then null for the
      // marker parameter.
      return localConstructor.newInstance(
          slug,
          value_,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonOutputWriter, value_: ProductCardDto.ProductData.Property.Item?) {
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

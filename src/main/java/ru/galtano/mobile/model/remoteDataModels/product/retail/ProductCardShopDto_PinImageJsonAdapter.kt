/*
 * Reads and writes the cdnType/url object of ProductCardShopDto.PinImage with Moshi. fromJson
 * collects both string fields and records in a two-bit mask which keys appeared. It builds the
 * value directly when both keys were seen, or through a cached default-arguments constructor
 * otherwise. toJson writes both keys in that fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.product.retail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

public class ProductCardShopDto_PinImageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductCardShopDto.PinImage>() {
  /**
   * Index 0 is cdnType and 1 is url; selectName returns -1 for any other key, which is skipped
   * together with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cdnType", "url")

  /**
   * One String? adapter serves both fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cdnType")

  @Volatile
  private var constructorRef: Constructor<ProductCardShopDto.PinImage>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ProductCardShopDto.PinImage").append(')')
     }

  override fun fromJson(reader: JsonReader): ProductCardShopDto.PinImage {
    var cdnType: String? = null
    var url: String? = null
    // cdnType clears bit 0 and url clears bit 1; any bit still set tells the constructor to use
    // that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cdnType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          url = nullableStringAdapter.fromJson(reader)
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
    // Both low bits are cleared here. If only url arrived, mask0 is 0xfffffffd and the constructor
    // fills cdnType from its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductCardShopDto.PinImage(
          cdnType = cdnType,
          url = url
      )
    }
    // Resolved once and cached in constructorRef; it takes the two strings, the mask and a marker
    // passed as null.
    val localConstructor: Constructor<ProductCardShopDto.PinImage> = this.constructorRef ?:
        ProductCardShopDto.PinImage::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    
    return localConstructor.newInstance(
        cdnType,
        url,
        mask0,
        null
    )
    
  }

  override fun toJson(writer: JsonWriter, value_: ProductCardShopDto.PinImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always emitted in this order, whatever order the input had.
    writer.beginObject()
    writer.name("cdnType")
    nullableStringAdapter.toJson(writer, value_.cdnType)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}

/*
 * Reads and writes Property JSON objects made of "itemprop" and "title" strings, a "showAsLink"
 * boolean and an "items" list whose elements may be null. Element conversion goes to whatever
 * adapter the Moshi instance supplies for the parameterized List type. fromJson fills locals and a
 * four-bit presence mask and ignores unknown keys. It then uses the plain constructor when every
 * key was present, or the cached defaults constructor when some were missing. toJson emits the
 * four keys in options order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.Types as IconButtonContent
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ProductCardDto_ProductData_PropertyJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductCardDto.ProductData.Property>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("itemprop", "items", "showAsLink", "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "itemprop")

  /**
   * The element type is built at runtime through IconButtonContent.newParameterizedType, so Moshi
   * resolves an adapter for a List of Item rather than for a raw list.
   */
  private val nullableListOfNullableItemAdapter: JsonAdapter<List<ProductCardDto.ProductData.Property.Item?>?>
      =
      moshi.adapter(IconButtonContent.newParameterizedType(List::class.java,
      ProductCardDto.ProductData.Property.Item::class.java), emptySet(), "items")

  /**
   * Uses the boxed Boolean type so an explicit JSON null is accepted for showAsLink.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showAsLink")

  @Volatile
  private var constructorRef: Constructor<ProductCardDto.ProductData.Property>? = null

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"ProductCardDto.ProductData.Property"})"

  public override fun fromJson(reader: JsonReader): ProductCardDto.ProductData.Property {
    var itemprop: String? = null
    var items: List<ProductCardDto.ProductData.Property.Item?>? = null
    var showAsLink: Boolean? = null
    var title: String? = null
    // Bit 0 is itemprop, bit 1 items, bit 2 showAsLink and bit 3 title; each branch clears its own
    // bit.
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
          itemprop = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null for items sets the list to null and still clears the bit, which overrides
          // any default list.
          items = nullableListOfNullableItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          showAsLink = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 is the mask with all four low bits cleared; for example, JSON holding only title
    // leaves 0xfffffff7, so itemprop, items and showAsLink take their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductCardDto.ProductData.Property(
          itemprop = itemprop,
          items = items,
          showAsLink = showAsLink,
          title = title
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:ProductCardDto.ProductData.Property::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The values are passed by position, then the mask and null for the marker; the lookup
      // declares the items parameter with the raw List class.
      return localConstructor.newInstance(
          itemprop,
          items,
          showAsLink,
          title,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null Property; wrap the adapter with nullSafe to allow null.
   */
  public override fun toJson(writer: JsonOutputWriter, value_: ProductCardDto.ProductData.Property?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemprop")
    nullableStringAdapter.toJson(writer, value_.itemprop)
    writer.name("items")
    nullableListOfNullableItemAdapter.toJson(writer, value_.items)
    writer.name("showAsLink")
    nullableBooleanAdapter.toJson(writer, value_.showAsLink)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}

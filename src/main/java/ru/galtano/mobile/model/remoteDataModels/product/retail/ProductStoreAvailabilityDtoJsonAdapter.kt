/*
 * Converts ProductStoreAvailabilityDto to and from JSON with Moshi. fromJson matches each key
 * against options, reads the value with a type-specific adapter, and clears one bit of mask0 per
 * key. After the object closes, it calls the constructor directly when all five keys were present.
 * Otherwise it uses the cached synthetic constructor, which applies defaults for the missing keys.
 * toJson writes all five keys in declaration order, sending store through the same ToOne-qualified
 * adapter used for reading.
 */
package ru.galtano.mobile.model.remoteDataModels.product.retail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

import taldarel.ToOne

public class ProductStoreAvailabilityDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductStoreAvailabilityDto>() {
  /**
   * Positions 0 to 4 map to amount, externalId, quantity, id and store. selectName gives -1 for
   * anything else, and that key is skipped with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "externalId", "quantity",
      "id", "store")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  /**
   * Serves both externalId and quantity.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "externalId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Requested with the ToOne(name = store) qualifier, so Moshi supplies the adapter registered for
   * that annotation rather than a plain ProductCardShopDto adapter.
   */
  private val nullableProductCardShopDtoAtToOneAdapter: JsonAdapter<ProductCardShopDto?> =
      moshi.adapter(ProductCardShopDto::class.java, setOf(ToOne(name = "store")),
      "store")

  @Volatile
  private var constructorRef: Constructor<ProductStoreAvailabilityDto>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ProductStoreAvailabilityDto").append(')')
     }

  override fun fromJson(reader: JsonReader): ProductStoreAvailabilityDto {
    var amount: Double? = null
    var externalId: Int? = null
    var quantity: Int? = null
    var id: String? = null
    var store: ProductCardShopDto? = null
    // Bits 0 to 4 follow the options order, and a cleared bit means the key was read, even as a
    // JSON null. If a key repeats, it is read again and the last value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          externalId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          quantity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          store = nullableProductCardShopDtoAtToOneAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five low bits cleared means every key was seen. Example: {"id":"7","store":null} clears
    // bits 3 and 4, giving 0xffffffe7. The reflective path then runs: amount, externalId and
    // quantity take their defaults, while store keeps the explicit null.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductStoreAvailabilityDto(
          amount = amount,
          externalId = externalId,
          quantity = quantity,
          id = id,
          store = store
      )
    }
    // The parameter list mirrors the constructor, plus the Int mask and the marker type; the
    // lookup happens once and is then cached.
    val localConstructor: Constructor<ProductStoreAvailabilityDto> = this.constructorRef ?:
        ProductStoreAvailabilityDto::class.java.getDeclaredConstructor(Double::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
            ProductCardShopDto::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    
    // The marker argument is passed as null.
    return localConstructor.newInstance(
        amount,
        externalId,
        quantity,
        id,
        store,
        mask0,
        null
    )
    
  }

  override fun toJson(writer: JsonWriter, value_: ProductStoreAvailabilityDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output key order is fixed here and does not follow the input order.
    writer.beginObject()
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.name("externalId")
    nullableIntAdapter.toJson(writer, value_.externalId)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("store")
    nullableProductCardShopDtoAtToOneAdapter.toJson(writer, value_.store)
    writer.endObject()
  }
}

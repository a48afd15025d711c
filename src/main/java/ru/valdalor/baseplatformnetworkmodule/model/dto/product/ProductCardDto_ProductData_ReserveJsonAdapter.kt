/*
 * Converts Reserve values to and from JSON objects using Moshi. The Moshi instance passed in
 * supplies the three value adapters. fromJson walks the object key by key and gives each known
 * value to its adapter. It records in a bitmask which keys appeared, and that mask decides between
 * the plain constructor and a cached constructor that fills declared defaults. toJson writes all
 * ten properties back in a fixed order under the same JSON names.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import ru.valdalor.baseplatformnetworkmodule.model.dto.product.ProductCardDto.ProductData.Reserve

public class ProductCardDto_ProductData_ReserveJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Reserve>() {
  /**
   * The position of each name is the index that selectName returns, and it also fixes the
   * property's mask bit: index n clears bit 1 shl n. Inserting or reordering a name therefore
   * means updating the when branches, the mask constants and the full-mask test together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buttonStatus",
      "checkAvailableInShop", "cityStatus", "description", "favoriteShop", "maxRetailPrice",
      "minRetailPrice", "storage", "suspendRule", "totalShops")

  /**
   * This one adapter serves all seven integer properties.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "buttonStatus")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "favoriteShop")

  /**
   * Holds the defaults-aware constructor once it has been looked up. It is volatile so other
   * threads see the stored value. If two threads race, each looks up the same constructor and one
   * of them stores it.
   */
  @Volatile
  private var constructorRef: Constructor<Reserve>? = null

  /**
   * The capacity of 56 equals the exact length of the resulting label.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ProductCardDto.ProductData.Reserve").append(')')
  }

  public override fun fromJson(reader: JsonReader): Reserve {
    var buttonStatus: Int? = null
    var checkAvailableInShop: Int? = null
    var cityStatus: Int? = null
    var description: String? = null
    var favoriteShop: Boolean? = null
    var maxRetailPrice: Int? = null
    var minRetailPrice: Int? = null
    var storage: Int? = null
    var suspendRule: String? = null
    var totalShops: Int? = null
    reader.beginObject()
    // Each cleared bit marks a property that was present in the JSON
    var mask = -1
    // Unknown keys are skipped together with their values. A repeated key is read again, so its
    // last value wins. A key whose value is JSON null still clears its bit, so that null replaces
    // any default.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          buttonStatus = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }

        1 -> {
          checkAvailableInShop = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }

        2 -> {
          cityStatus = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }

        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }

        4 -> {
          favoriteShop = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }

        5 -> {
          maxRetailPrice = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }

        6 -> {
          minRetailPrice = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }

        7 -> {
          storage = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }

        8 -> {
          suspendRule = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }

        9 -> {
          totalShops = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }

      }
    }
    reader.endObject()
    // The value 0xfffffc00 has its low ten bits clear, which means every key appeared and the
    // plain constructor can be used. Example: if only description and storage are present, the
    // mask is -1 and not 0x8 and not 0x80, which is 0xffffff77. That fails this test and takes the
    // reflective path.
    if (mask == 0xfffffc00.toInt()) {
      return Reserve(	
          buttonStatus = buttonStatus,
          checkAvailableInShop = checkAvailableInShop,
          cityStatus = cityStatus,
          description = description,
          favoriteShop = favoriteShop,
          maxRetailPrice = maxRetailPrice,
          minRetailPrice = minRetailPrice,
          storage = storage,
          suspendRule = suspendRule,
          totalShops = totalShops
      )
    } else {
      // This constructor takes an extra int mask and a marker parameter. Each set bit in the mask
      // tells it to use that parameter's declared default instead of the value passed.
      @Suppress("UNCHECKED_CAST") 
      val localConstructor: Constructor<Reserve> = this.constructorRef ?:
          Reserve::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // The trailing null fills the marker slot. The variables for absent keys are still null
      // here, but their set bits make the constructor ignore them.
      return localConstructor.newInstance(buttonStatus, checkAvailableInShop, cityStatus,
          description, favoriteShop, maxRetailPrice, minRetailPrice, storage, suspendRule,
          totalShops, mask, null)
    }
  }

  /**
   * Writes all ten names on every call, including properties that are null; what a null value
   * looks like in the output is up to the writer. A null Reserve is rejected, so nullable
   * positions need nullSafe.
   */
  public override fun toJson(writer: JsonOutputWriter, value_: Reserve?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buttonStatus")
    nullableIntAdapter.toJson(writer, value_.buttonStatus)

    writer.name("checkAvailableInShop")
    nullableIntAdapter.toJson(writer, value_.checkAvailableInShop)

    writer.name("cityStatus")
    nullableIntAdapter.toJson(writer, value_.cityStatus)

    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)

    writer.name("favoriteShop")
    nullableBooleanAdapter.toJson(writer, value_.favoriteShop)

    writer.name("maxRetailPrice")
    nullableIntAdapter.toJson(writer, value_.maxRetailPrice)

    writer.name("minRetailPrice")
    nullableIntAdapter.toJson(writer, value_.minRetailPrice)

    writer.name("storage")
    nullableIntAdapter.toJson(writer, value_.storage)

    writer.name("suspendRule")
    nullableStringAdapter.toJson(writer, value_.suspendRule)

    writer.name("totalShops")
    nullableIntAdapter.toJson(writer, value_.totalShops)

    writer.endObject()
  }
}

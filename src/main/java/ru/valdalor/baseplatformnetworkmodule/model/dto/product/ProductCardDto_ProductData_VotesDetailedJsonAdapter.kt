/*
 * Converts VotesDetailed values to and from JSON objects whose keys are "common" and the digit
 * strings "1" through "5". All six fields are nullable integers and share one adapter. fromJson
 * clears one mask bit per key it sees. It then uses the plain constructor if all six keys
 * appeared, or a cached constructor that fills declared defaults for the rest. toJson writes
 * "common" followed by "1" to "5" in that order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import ru.valdalor.baseplatformnetworkmodule.model.dto.product.ProductCardDto.ProductData.VotesDetailed

public class ProductCardDto_ProductData_VotesDetailedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VotesDetailed>() {
  /**
   * The key "1" fills x1, "2" fills x2, and so on up to "5". Index n clears bit 1 shl n, so
   * "common" owns 0x1 and "5" owns 0x20.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("common",
      "1", "2", "3", "4", "5")

  /**
   * This one adapter serves common and x1 to x5.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "common")

  @Volatile
  private var constructorRef: Constructor<VotesDetailed>? = null

  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("ProductCardDto.ProductData.VotesDetailed").append(')')
  }

  public override fun fromJson(reader: JsonReader): VotesDetailed {
    var common: Int? = null
    var x1: Int? = null
    var x2: Int? = null
    var x3: Int? = null
    var x4: Int? = null
    var x5: Int? = null
    reader.beginObject()
    // Each cleared bit marks a property that was present in the JSON
    var mask = -1
    // Keys not listed in options are skipped with their values. The last occurrence of a repeated
    // key wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          common = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }

        1 -> {
          x1 = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }

        2 -> {
          x2 = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }

        3 -> {
          x3 = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }

        4 -> {
          x4 = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }

        5 -> {
          x5 = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }

      }
    }
    reader.endObject()
    // The value 0xffffffc0 means all six low bits were cleared. With only "common" and "5"
    // present, the mask is 0xffffffde, so x1 to x4 take their declared defaults through the
    // reflective constructor.
    if (mask == 0xffffffc0.toInt()) {
      return VotesDetailed(	
          common = common,
          x1 = x1,
          x2 = x2,
          x3 = x3,
          x4 = x4,
          x5 = x5
      )
    } else {
      // This constructor's extra int parameter receives the mask, and its marker parameter
      // receives null. It is looked up once and then reused from constructorRef.
      @Suppress("UNCHECKED_CAST") 
      val localConstructor: Constructor<VotesDetailed> = this.constructorRef ?:
          VotesDetailed::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      return localConstructor.newInstance(common, x1, x2, x3, x4, x5, mask, null)
    }
  }

  /**
   * Writes all six keys on every call, mapping x1 to x5 back to "1" to "5". A null VotesDetailed
   * throws NullPointerException.
   */
  public override fun toJson(writer: JsonOutputWriter, value_: VotesDetailed?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("common")
    nullableIntAdapter.toJson(writer, value_.common)

    writer.name("1")
    nullableIntAdapter.toJson(writer, value_.x1)

    writer.name("2")
    nullableIntAdapter.toJson(writer, value_.x2)

    writer.name("3")
    nullableIntAdapter.toJson(writer, value_.x3)

    writer.name("4")
    nullableIntAdapter.toJson(writer, value_.x4)

    writer.name("5")
    nullableIntAdapter.toJson(writer, value_.x5)

    writer.endObject()
  }
}

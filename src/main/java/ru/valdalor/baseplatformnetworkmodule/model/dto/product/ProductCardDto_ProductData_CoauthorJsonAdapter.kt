/*
 * Maps JSON objects holding a coauthor's firstName, id, lastName, middleName and url to Coauthor
 * and back; id is a nullable integer and the other four are nullable strings. fromJson collects
 * the recognised keys into locals and a bit mask and skips unknown ones. It builds the object
 * through the plain constructor only when all five keys appeared; otherwise it uses the cached
 * Kotlin defaults constructor, so missing keys take the class defaults. toJson writes all five
 * keys in the same order as options.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ProductCardDto_ProductData_CoauthorJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductCardDto.ProductData.Coauthor>() {
  /**
   * selectName returns the position of the name in this list, and each when branch below relies on
   * that position.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("firstName", "id", "lastName", "middleName", "url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "firstName")

  /**
   * Uses the boxed Integer type so JSON null can be read and written for id.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<ProductCardDto.ProductData.Coauthor>? = null

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"ProductCardDto.ProductData.Coauthor"})"

  public override fun fromJson(reader: JsonReader): ProductCardDto.ProductData.Coauthor {
    var firstName: String? = null
    var id: Int? = null
    var lastName: String? = null
    var middleName: String? = null
    var url: String? = null
    // Bits 0 to 4 follow the options order; a set bit means the matching parameter should take its
    // default.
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
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          middleName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means all five low bits were cleared; if only firstName and id arrived, the mask
    // is 0xfffffffc and lastName, middleName and url use their defaults.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductCardDto.ProductData.Coauthor(
          firstName = firstName,
          id = id,
          lastName = lastName,
          middleName = middleName,
          url = url
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:ProductCardDto.ProductData.Coauthor::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The lookup signature must match the constructor exactly: the five fields with id as a
      // boxed Integer, then the int mask, then a marker parameter, which is passed here as null.
      return localConstructor.newInstance(
          firstName,
          id,
          lastName,
          middleName,
          url,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null object instead of writing JSON null; null-valued fields are emitted or
   * dropped according to the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonOutputWriter, value_: ProductCardDto.ProductData.Coauthor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("middleName")
    nullableStringAdapter.toJson(writer, value_.middleName)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}

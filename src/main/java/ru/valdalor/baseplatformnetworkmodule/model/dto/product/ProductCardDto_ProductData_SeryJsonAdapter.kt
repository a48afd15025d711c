/*
 * Reads and writes Sery objects as JSON with the keys "slug" and "title", both handled by one
 * nullable string adapter. fromJson tracks which keys it saw in a two-bit mask. It calls the plain
 * constructor only when both keys appeared; otherwise a cached constructor that fills declared
 * defaults builds the value. toJson always writes both keys, in the same order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import ru.valdalor.baseplatformnetworkmodule.model.dto.product.ProductCardDto.ProductData.Sery

public class ProductCardDto_ProductData_SeryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Sery>() {
  /**
   * Indexes 0 and 1 match the when branches and the mask bits 0x1 and 0x2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug",
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "slug")

  /**
   * Filled the first time a read is missing a key, and then reused. It is volatile so other
   * threads see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<Sery>? = null

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ProductCardDto.ProductData.Sery").append(')')
  }

  public override fun fromJson(reader: JsonReader): Sery {
    var slug: String? = null
    var title: String? = null
    reader.beginObject()
    // Each cleared bit marks a property that was present in the JSON
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          slug = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }

        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }

      }
    }
    reader.endObject()
    // The value 0xfffffffc means both bits were cleared. With only "title" present, the mask is
    // 0xfffffffd, so slug is left to its declared default.
    if (mask == 0xfffffffc.toInt()) {
      return Sery(	
          slug = slug,
          title = title
      )
    } else {
      @Suppress("UNCHECKED_CAST") 
      val localConstructor: Constructor<Sery> = this.constructorRef ?:
          Sery::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // Set bits in mask mark the parameters that take their defaults. The final null fills the
      // marker parameter.
      return localConstructor.newInstance(slug, title, mask, null)
    }
  }

  /**
   * Both keys are written even when their values are null. Passing a null Sery throws instead.
   */
  public override fun toJson(writer: JsonOutputWriter, value_: Sery?) {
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

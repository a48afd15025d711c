/*
 * Maps Tag objects to and from JSON objects with the keys "id", "title" and "url". One integer
 * adapter and one string adapter handle the values. fromJson clears a mask bit for each key it
 * reads and picks a constructor from the result: the plain one when all three keys appeared,
 * otherwise a cached one that applies declared defaults to the missing keys. toJson always writes
 * all three keys, in option order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import ru.valdalor.baseplatformnetworkmodule.model.dto.product.ProductCardDto.ProductData.Tag

public class ProductCardDto_ProductData_TagJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Tag>() {
  /**
   * Index 0 is id (bit 0x1), index 1 is title (bit 0x2) and index 2 is url (bit 0x4). This order
   * must stay in step with the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "url")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  /**
   * Used for both title and url.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<Tag>? = null

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ProductCardDto.ProductData.Tag").append(')')
  }

  public override fun fromJson(reader: JsonReader): Tag {
    var id: Int? = null
    var title: String? = null
    var url: String? = null
    reader.beginObject()
    // Each cleared bit marks a property that was present in the JSON
    var mask = -1
    // Keys outside the options are skipped along with their values. A repeated key overwrites the
    // earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }

        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }

        2 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }

      }
    }
    reader.endObject()
    // The value 0xfffffff8 means all three bits were cleared. If only "id" is present, the mask is
    // 0xfffffffe, so the reflective constructor supplies defaults for title and url.
    if (mask == 0xfffffff8.toInt()) {
      return Tag(	
          id = id,
          title = title,
          url = url
      )
    } else {
      // Looked up by parameter types on the first partial read and then kept in constructorRef, so
      // later reads skip the lookup.
      @Suppress("UNCHECKED_CAST") 
      val localConstructor: Constructor<Tag> = this.constructorRef ?:
          Tag::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      return localConstructor.newInstance(id, title, url, mask, null)
    }
  }

  /**
   * A null Tag throws NullPointerException. Null property values are passed on to the value
   * adapters.
   */
  public override fun toJson(writer: JsonOutputWriter, value_: Tag?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)

    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)

    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)

    writer.endObject()
  }
}

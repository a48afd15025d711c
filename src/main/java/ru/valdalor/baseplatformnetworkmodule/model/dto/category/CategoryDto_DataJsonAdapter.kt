/*
 * Reads and writes CategoryDto.Data with Moshi, passing the nested children list and info object
 * to adapters taken from the Moshi instance when this adapter is built. fromJson walks the object
 * once, stores each known key and clears that key's bit in a mask. It then builds the value
 * through the primary constructor or through a cached reflective constructor that applies defaults
 * for absent keys. toJson emits both names in a fixed order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.category

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class CategoryDto_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryDto.Data>() {
  /**
   * The capacity 38 is the exact length of the resulting string.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(")
      append("CategoryDto.Data")
      append(')')
  }


  /**
   * Each index here is a branch number in fromJson and a mask bit, so reordering or adding a name
   * means renumbering those branches and bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("children", "info")


  private val nullableListOfNullableChildrenAdapter: JsonAdapter<List<CategoryDto.Data.Children>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryDto.Data.Children::class.java), emptySet(), "children")


  private val nullableInfoAdapter: JsonAdapter<CategoryDto.Data.Info?> =
      moshi.adapter(CategoryDto.Data.Info::class.java,
      emptySet(), "info")


  /**
   * Looked up on the first decode that lacks a key, then reused. Concurrent first calls may each
   * look it up, and the last stored reference stays.
   */
  @Volatile
   private var constructorRef: Constructor<CategoryDto.Data>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): CategoryDto.Data? {
     reader.beginObject()
     var children: List<CategoryDto.Data.Children>? = null
     var info: CategoryDto.Data.Info? = null
    // Every bit starts set. Reading key i clears bit i, so a key present in JSON, even as explicit
    // null, is passed as read rather than defaulted.
    var mask0 = -1
     while (reader.hasNext()) {
       when (reader.selectName(this.options)) {
        -1 -> {
              reader.skipName()
              reader.skipValue()
            }
        0 -> {
              children = nullableListOfNullableChildrenAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffe.toInt()
            }
        1 -> {
              info = nullableInfoAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffd.toInt()
            }
      }
    }
     reader.endObject()
    // 0xfffffffc means both low bits were cleared, as with {"children":[],"info":{}}. With only
    // "info", the mask stays 0xfffffffd and the set bit 0 makes children take its declared
    // default.
    if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
       return CategoryDto.Data(
        children = children,
      info = info
      )
    } else {
      // The parameter list must match the Kotlin default-argument constructor exactly: the
      // properties, then the int mask, then the marker. Changing the properties of
      // CategoryDto.Data without changing this list makes the lookup throw NoSuchMethodException.
      val localConstructor = this.constructorRef ?: CategoryDto.Data::class.java.getDeclaredConstructor(
          List::class.java,
          CategoryDto.Data.Info::class.java,
          Int::class.javaPrimitiveType,
          ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
      children,
      info,
                mask0,
            null
      )
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonOutputWriter, value_: CategoryDto.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("children")
    nullableListOfNullableChildrenAdapter.toJson(writer, value_.children)
    writer.name("info")
    nullableInfoAdapter.toJson(writer, value_.info)
    writer.endObject()
  }
}

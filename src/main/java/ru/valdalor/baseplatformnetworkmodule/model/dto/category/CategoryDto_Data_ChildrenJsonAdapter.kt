/*
 * Reads and writes one CategoryDto.Data.Children node. Its children key holds a list of the same
 * type, so a whole subtree decodes recursively through the list adapter. fromJson records in a
 * bitmask which of the five known keys appeared and uses the primary constructor only when all
 * five did. Otherwise it uses a cached reflective constructor that fills in declared defaults.
 * toJson writes the five names in the same order as the options.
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
class CategoryDto_Data_ChildrenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryDto.Data.Children>() {
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(")
      append("CategoryDto.Data.Children")
      append(')')
  }


  /**
   * Order sets each name's branch index and mask bit: active 0, children 1, id 2, slug 3, title 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("active", "children",
      "id", "slug", "title")


  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "active")


  /**
   * The element type is Children itself, which is what lets the tree nest to any depth.
   */
  private val nullableListOfNullableChildrenAdapter: JsonAdapter<List<CategoryDto.Data.Children>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryDto.Data.Children::class.java), emptySet(), "children")


  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")


  /**
   * One String adapter serves both slug and title. The last argument only names the property in
   * lookup errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java,
      emptySet(), "slug")


  @Volatile
   private var constructorRef: Constructor<CategoryDto.Data.Children>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): CategoryDto.Data.Children? {
     reader.beginObject()
     var active: Boolean? = null
     var children: List<CategoryDto.Data.Children>? = null
     var id: Int? = null
     var slug: String? = null
     var title: String? = null
    // A repeated key overwrites the earlier value. Its bit is already clear, so the result is the
    // same as if the key had appeared once with the last value.
    var mask0 = -1
     while (reader.hasNext()) {
       when (reader.selectName(this.options)) {
        -1 -> {
            // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
        0 -> {
              active = nullableBooleanAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffe.toInt()
            }
        1 -> {
              children = nullableListOfNullableChildrenAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffd.toInt()
            }
        2 -> {
              id = nullableIntAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffb.toInt()
            }
        3 -> {
              slug = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffff7.toInt()
            }
        4 -> {
              title = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffef.toInt()
            }
      }
    }
     reader.endObject()
    // 0xffffffe0 means bits 0 to 4 are all clear. For {"id":3,"title":"x"} only bits 2 and 4
    // clear, giving 0xffffffeb, so active, children and slug take their declared defaults through
    // the reflective path.
    if (mask0 == 0xffffffe0.toInt()) {
      @Suppress("UNCHECKED_CAST")
       return CategoryDto.Data.Children(
        active = active,
      children = children,
      id = id,
      slug = slug,
      title = title
      )
    } else {
      val localConstructor = this.constructorRef ?: CategoryDto.Data.Children::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType,
          List::class.java,
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        this.constructorRef = it
      }
      // The mask tells the constructor which parameters to replace with defaults. The trailing
      // null fills the marker parameter, which only distinguishes this constructor's signature.
      return localConstructor.newInstance(
      active,
      children,
      id,
      slug,
      title,
                mask0,
            null
      )
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonOutputWriter, value_: CategoryDto.Data.Children?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether a null property is written as null or dropped depends on the writer's serializeNulls
    // setting, not on this method.
    writer.beginObject()
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value_.active)
    writer.name("children")
    nullableListOfNullableChildrenAdapter.toJson(writer, value_.children)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}

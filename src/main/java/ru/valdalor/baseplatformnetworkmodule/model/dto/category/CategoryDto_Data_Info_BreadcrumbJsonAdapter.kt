/*
 * Reads and writes CategoryDto.Data.Info.Breadcrumb, a two-key object of slug and title that share
 * one String adapter. fromJson clears a mask bit for each key it sees and uses the primary
 * constructor only when both keys were present. Otherwise it uses a cached reflective constructor
 * that fills the missing property with its declared default. toJson writes slug, then title.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.category

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class CategoryDto_Data_Info_BreadcrumbJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryDto.Data.Info.Breadcrumb>() {
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(")
      append("CategoryDto.Data.Info.Breadcrumb")
      append(')')
  }


  /**
   * slug is index 0 and bit 0; title is index 1 and bit 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "title")


  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java,
      emptySet(), "slug")


  @Volatile
   private var constructorRef: Constructor<CategoryDto.Data.Info.Breadcrumb>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): CategoryDto.Data.Info.Breadcrumb? {
     reader.beginObject()
     var slug: String? = null
     var title: String? = null
    // For example, {"slug":"a","x":1} skips x, clears only bit 0 and ends at 0xfffffffe.
    var mask0 = -1
     while (reader.hasNext()) {
       when (reader.selectName(this.options)) {
        -1 -> {
            // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
        0 -> {
              slug = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffe.toInt()
            }
        1 -> {
              title = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffd.toInt()
            }
      }
    }
     reader.endObject()
    // Only a mask of 0xfffffffc, where both keys were seen, reaches this branch. With 0xfffffffe
    // the reflective path sees bit 0 clear and bit 1 set, so slug keeps "a" while title takes its
    // default.
    if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
       return CategoryDto.Data.Info.Breadcrumb(
        slug = slug,
      title = title
      )
    } else {
      // The signature is two Strings, the int mask and the marker type, matching the
      // default-argument constructor of Breadcrumb.
      val localConstructor = this.constructorRef ?: CategoryDto.Data.Info.Breadcrumb::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
      slug,
      title,
                mask0,
            null
      )
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonOutputWriter, value_: CategoryDto.Data.Info.Breadcrumb?) {
    // Only a null top-level value is rejected. A null slug or title is passed on to the String
    // adapter.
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

/*
 * Reads and writes CategoryDto.Data.Info, an object of eight optional keys. Its breadcrumb list
 * and nested seoData object go to adapters resolved from the Moshi instance. fromJson matches
 * names against the options, stores each value and clears one mask bit per key. It then uses the
 * primary constructor when all eight keys were seen, and a cached reflective constructor that
 * fills in defaults otherwise. toJson emits every name in options order.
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
class CategoryDto_Data_InfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryDto.Data.Info>() {
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(")
      append("CategoryDto.Data.Info")
      append(')')
  }


  /**
   * Index order fixes the branch and mask bit: breadcrumbs 0, id 1, needFilters 2, seoData 3, slug
   * 4, title 5, type 6, url 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("breadcrumbs", "id",
      "needFilters", "seoData", "slug", "title", "type", "url")


  private val nullableListOfNullableBreadcrumbAdapter: JsonAdapter<List<CategoryDto.Data.Info.Breadcrumb>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryDto.Data.Info.Breadcrumb::class.java), emptySet(), "breadcrumbs")


  /**
   * The boxed Int and Boolean types let a JSON null decode as null rather than fail as a primitive
   * would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")


  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "needFilters")


  private val nullableSeoDataAdapter: JsonAdapter<CategoryDto.Data.Info.SeoData?> =
      moshi.adapter(CategoryDto.Data.Info.SeoData::class.java,
      emptySet(), "seoData")


  /**
   * Shared by slug, title, type and url. The "slug" argument only labels the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java,
      emptySet(), "slug")


  @Volatile
   private var constructorRef: Constructor<CategoryDto.Data.Info>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): CategoryDto.Data.Info? {
     reader.beginObject()
     var breadcrumbs: List<CategoryDto.Data.Info.Breadcrumb>? = null
     var id: Int? = null
     var needFilters: Boolean? = null
     var seoData: CategoryDto.Data.Info.SeoData? = null
     var slug: String? = null
     var title: String? = null
     var type: String? = null
     var url: String? = null
    // Bits 0 to 7 track the eight keys. A key sent as explicit null still clears its bit, so that
    // property becomes null rather than its declared default.
    var mask0 = -1
     while (reader.hasNext()) {
       when (reader.selectName(this.options)) {
        -1 -> {
            // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
        0 -> {
              breadcrumbs = nullableListOfNullableBreadcrumbAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffe.toInt()
            }
        1 -> {
              id = nullableIntAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffd.toInt()
            }
        2 -> {
              needFilters = nullableBooleanAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffb.toInt()
            }
        3 -> {
              seoData = nullableSeoDataAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffff7.toInt()
            }
        4 -> {
              slug = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffef.toInt()
            }
        5 -> {
              title = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffdf.toInt()
            }
        6 -> {
              type = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffbf.toInt()
            }
        7 -> {
              url = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffff7f.toInt()
            }
      }
    }
     reader.endObject()
    // 0xffffff00 means all eight low bits are clear. For example, JSON with only id and title
    // clears bits 1 and 5, leaving 0xffffffdd, so the other six properties take their defaults.
    if (mask0 == 0xffffff00.toInt()) {
      @Suppress("UNCHECKED_CAST")
       return CategoryDto.Data.Info(
        breadcrumbs = breadcrumbs,
      id = id,
      needFilters = needFilters,
      seoData = seoData,
      slug = slug,
      title = title,
      type = type,
      url = url
      )
    } else {
      // The parameter types mirror the eight properties in declaration order, followed by the int
      // mask and the marker type. Any change to the properties of Info must be mirrored here, or
      // getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor = this.constructorRef ?: CategoryDto.Data.Info::class.java.getDeclaredConstructor(
          List::class.java,
          Int::class.javaObjectType,
          Boolean::class.javaObjectType,
          CategoryDto.Data.Info.SeoData::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        // Cached so the reflective lookup happens once per adapter. The field is volatile so other
        // threads see the stored reference.
        this.constructorRef = it
      }
      return localConstructor.newInstance(
      breadcrumbs,
      id,
      needFilters,
      seoData,
      slug,
      title,
      type,
      url,
                mask0,
            null
      )
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonOutputWriter, value_: CategoryDto.Data.Info?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // When the writer drops null values, re-reading that output sees those keys as absent, so
    // fromJson applies the declared defaults instead of null.
    writer.beginObject()
    writer.name("breadcrumbs")
    nullableListOfNullableBreadcrumbAdapter.toJson(writer, value_.breadcrumbs)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("needFilters")
    nullableBooleanAdapter.toJson(writer, value_.needFilters)
    writer.name("seoData")
    nullableSeoDataAdapter.toJson(writer, value_.seoData)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}

/*
 * Reads and writes PlatformPagination for Moshi, matching the five snake_case keys through one
 * shared nullable Int adapter. fromJson clears a bit in mask0 for each key it sees and uses the
 * plain constructor when all five were seen. Otherwise it calls the Kotlin defaults constructor,
 * found by reflection once and cached in constructorRef, passing the mask so unseen properties
 * take their declared defaults. toJson always names all five keys in a fixed order.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.product

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader


import java.lang.reflect.Constructor

@JvmSuppressWildcards
public class PlatformPaginationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlatformPagination>() {
  @Volatile
  private var constructorRef: Constructor<PlatformPagination>? = null

  /**
   * The position of each name here is the index matched by the when in fromJson, so the two must
   * stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "total_pages", "current_page", "count",
      "per_page")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalProducts")

  public override fun fromJson(reader: JsonReader): PlatformPagination {
    var totalProducts: Int? = null
    var totalPages: Int? = null
    var currPage: Int? = null
    var productsOnThisPage: Int? = null
    var productsPerPage: Int? = null
    // Starts with all bits set; bits 0x1 to 0x10 stand for total, total_pages, current_page, count
    // and per_page and are cleared as each key is read. A key given as JSON null still clears its
    // bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their whole value, so extra fields in the
          // response do not fail the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // If a key repeats, the later value overwrites the earlier one; clearing an already
          // cleared bit changes nothing.
          totalProducts = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          totalPages = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          currPage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          productsOnThisPage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          productsPerPage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        else -> {}
      }
    }
    reader.endObject()
    // -1 with its low five bits cleared is -32, meaning every key appeared. If count was missing,
    // bit 0x8 stays set and the mask is -24, which takes the path below.
    if (mask0 == -32) {
      return PlatformPagination(
        totalProducts = totalProducts,
        totalPages = totalPages,
        currPage = currPage,
        productsOnThisPage = productsOnThisPage,
        productsPerPage = productsPerPage,
      )
    }
    // Some fields were absent: let the synthetic defaults constructor fill them in
    val localConstructor: Constructor<PlatformPagination> = this.constructorRef
        ?: PlatformPagination::class.java.getDeclaredConstructor(
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
    // The mask tells the defaults constructor which arguments to replace with their defaults; the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
      totalProducts,
      totalPages,
      currPage,
      productsOnThisPage,
      productsPerPage,
      mask0,
      null,
    )
  }

  /**
   * Null properties are still handed to the Int adapter, so whether they appear in the output
   * follows the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: PlatformPagination?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.totalProducts)
    writer.name("total_pages")
    nullableIntAdapter.toJson(writer, value_.totalPages)
    writer.name("current_page")
    nullableIntAdapter.toJson(writer, value_.currPage)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.productsOnThisPage)
    writer.name("per_page")
    nullableIntAdapter.toJson(writer, value_.productsPerPage)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PlatformPagination").append(')')
    }
}

/*
 * Reads and writes PlatformProductsMeta for Moshi, handing the nested pagination object to the
 * adapter Moshi returns for PlatformPagination. fromJson records in mask0 whether the pagination
 * key was seen and, when it was not, calls the reflected defaults constructor, cached in
 * constructorRef, instead of the primary one.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.product

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader


import java.lang.reflect.Constructor

@JvmSuppressWildcards
public class PlatformProductsMetaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlatformProductsMeta>() {
  @Volatile
  private var constructorRef: Constructor<PlatformProductsMeta>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("pagination")

  /**
   * Resolved once from the Moshi instance when this adapter is built, then reused for every read
   * and write.
   */
  private val nullablePlatformPaginationAdapter: JsonAdapter<PlatformPagination?> =
      moshi.adapter(PlatformPagination::class.java, emptySet(), "pagination")

  public override fun fromJson(reader: JsonReader): PlatformProductsMeta {
    var pagination: PlatformPagination? = null
    // Only bit 0 is used; it is cleared when pagination is read, even when its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          pagination = nullablePlatformPaginationAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        else -> {}
      }
    }
    reader.endObject()
    // -1 with bit 0 cleared is -2, so the key was present; an empty object leaves the mask at -1
    // and goes through the defaults constructor, which sets pagination to null.
    if (mask0 == -2) {
      return PlatformProductsMeta(
        pagination = pagination,
      )
    }
    // The field was absent: let the synthetic defaults constructor fill it in
    val localConstructor: Constructor<PlatformProductsMeta> = this.constructorRef
        ?: PlatformProductsMeta::class.java.getDeclaredConstructor(
          PlatformPagination::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
    // The mask with bit 0 still set makes the constructor use the declared default for pagination;
    // null fills the marker slot.
    return localConstructor.newInstance(pagination, mask0, null)
  }

  /**
   * Always writes the pagination key, handing even a null pagination to the nested adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: PlatformProductsMeta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pagination")
    nullablePlatformPaginationAdapter.toJson(writer, value_.pagination)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PlatformProductsMeta").append(')')
    }
}

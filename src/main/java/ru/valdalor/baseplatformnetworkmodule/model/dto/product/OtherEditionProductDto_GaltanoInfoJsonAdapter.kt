/*
 * Maps OtherEditionProductDto.GaltanoInfo to and from JSON, handing its nested pageSeoMeta object
 * to whatever adapter Moshi supplies for PageSeoMeta. fromJson walks the object once, storing each
 * known value and clearing a mask bit. It then picks the plain constructor or the cached defaults
 * constructor from the final mask. toJson writes bitrixID, code and pageSeoMeta in that order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as JsonInternals
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * Reads and writes OtherEditionProductDto.GaltanoInfo. Every property is nullable, so a missing
 * key never fails the parse.
 */
public class OtherEditionProductDto_GaltanoInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OtherEditionProductDto.GaltanoInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bitrixID", "code", "pageSeoMeta")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "bitrixID")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  /**
   * Looked up once when this adapter is built. fromJson and toJson recurse into it for the nested
   * object, so an error inside pageSeoMeta propagates and fails the whole parse.
   */
  private val nullablePageSeoMetaAdapter: JsonAdapter<OtherEditionProductDto.GaltanoInfo.PageSeoMeta?> =
      moshi.adapter(OtherEditionProductDto.GaltanoInfo.PageSeoMeta::class.java, emptySet(),
      "pageSeoMeta")

  @Volatile
  private var constructorRef: Constructor<OtherEditionProductDto.GaltanoInfo>? = null

  public override fun fromJson(reader: JsonReader): OtherEditionProductDto.GaltanoInfo {
    var bitrixID: Int? = null
    var code: String? = null
    var pageSeoMeta: OtherEditionProductDto.GaltanoInfo.PageSeoMeta? = null
    // A cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bitrixID = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          pageSeoMeta = nullablePageSeoMetaAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so unknown
          // keys of any shape leave the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 means all three bits were cleared. If the JSON held only code, the mask is -3, so
    // bitrixID and pageSeoMeta take their defaults in the constructor call below.
    if (mask0 == -8) {
      return OtherEditionProductDto.GaltanoInfo(
          bitrixID = bitrixID,
          code = code,
          pageSeoMeta = pageSeoMeta
      )
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults.
      val localConstructor: Constructor<OtherEditionProductDto.GaltanoInfo> = this.constructorRef
          ?: OtherEditionProductDto.GaltanoInfo::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, String::class.java,
          OtherEditionProductDto.GaltanoInfo.PageSeoMeta::class.java, Int::class.javaPrimitiveType,
          JsonInternals.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask is passed as the Int after the three values, and null fills the marker slot,
      // matching the parameter list given to getDeclaredConstructor.
      return localConstructor.newInstance(bitrixID, code, pageSeoMeta, mask0, null)
    }
  }

  public override fun toJson(writer: JsonOutputWriter, `value`: OtherEditionProductDto.GaltanoInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bitrixID")
    nullableIntAdapter.toJson(writer, value.bitrixID)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("pageSeoMeta")
    nullablePageSeoMetaAdapter.toJson(writer, value.pageSeoMeta)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the adapted type rather than any per-instance state.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("OtherEditionProductDto.GaltanoInfo").append(')') }
}

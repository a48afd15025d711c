/*
 * Converts VideoDto values to and from JSON. The JSON key names differ from the Kotlin property
 * names, so both directions rely on the same name mapping. fromJson reads the four string fields
 * through one adapter and records which keys appeared in a mask. It builds the value with the
 * plain constructor when all four are present, or with a cached reflective constructor that fills
 * defaults. toJson writes the four fields back under the JSON names.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import ru.valdalor.baseplatformnetworkmodule.model.dto.product.ProductCardDto.ProductData.VideoDto

public class ProductCardDto_ProductData_VideoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoDto>() {
  /**
   * These are JSON names, not property names: coverLinkMid fills coverMidQuality, coverLinkMax
   * fills coverMaxQuality, linkMid fills linkMidQuality and linkMax fills linkMaxQuality. The
   * index order fixes the mask bits 0x1, 0x2, 0x4 and 0x8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coverLinkMid",
      "coverLinkMax", "linkMid", "linkMax")

  /**
   * This single adapter reads and writes all four string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "coverMidQuality")

  @Volatile
  private var constructorRef: Constructor<VideoDto>? = null

  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ProductCardDto.ProductData.VideoDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): VideoDto {
    var coverMidQuality: String? = null
    var coverMaxQuality: String? = null
    var linkMidQuality: String? = null
    var linkMaxQuality: String? = null
    reader.beginObject()
    // Each cleared bit marks a property that was present in the JSON
    var mask = -1
    // Unknown keys are skipped. A key sent as JSON null still counts as present and clears its
    // bit.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          coverMidQuality = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }

        1 -> {
          coverMaxQuality = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }

        2 -> {
          linkMidQuality = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }

        3 -> {
          linkMaxQuality = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }

      }
    }
    reader.endObject()
    // The value 0xfffffff0 means all four bits were cleared. If only linkMid and linkMax arrive,
    // the mask is 0xfffffff3, so both cover properties fall back to their declared defaults.
    if (mask == 0xfffffff0.toInt()) {
      return VideoDto(	
          coverMidQuality = coverMidQuality,
          coverMaxQuality = coverMaxQuality,
          linkMidQuality = linkMidQuality,
          linkMaxQuality = linkMaxQuality
      )
    } else {
      // Kept in constructorRef after the first lookup. A race between threads only repeats the
      // same lookup.
      @Suppress("UNCHECKED_CAST") 
      val localConstructor: Constructor<VideoDto> = this.constructorRef ?:
          VideoDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      return localConstructor.newInstance(coverMidQuality, coverMaxQuality, linkMidQuality,
          linkMaxQuality, mask, null)
    }
  }

  /**
   * Writes under the JSON names, so a value written here reads back through fromJson into the same
   * properties. A null VideoDto throws.
   */
  public override fun toJson(writer: JsonOutputWriter, value_: VideoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coverLinkMid")
    nullableStringAdapter.toJson(writer, value_.coverMidQuality)

    writer.name("coverLinkMax")
    nullableStringAdapter.toJson(writer, value_.coverMaxQuality)

    writer.name("linkMid")
    nullableStringAdapter.toJson(writer, value_.linkMidQuality)

    writer.name("linkMax")
    nullableStringAdapter.toJson(writer, value_.linkMaxQuality)

    writer.endObject()
  }
}

/*
 * Converts between PointDtoPlatform.Coordinates and a JSON object with "latitude" and "longitude"
 * keys, both nullable strings. fromJson reads the keys in any order and tracks which ones appeared
 * in a bit mask. It then uses the plain constructor or a reflective one that lets absent
 * properties take their declared defaults. toJson writes both keys back.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PointDtoPlatform_CoordinatesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointDtoPlatform.Coordinates>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "latitude")

  /**
   * Caches the reflectively found defaults constructor across calls; concurrent first calls may
   * each look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PointDtoPlatform.Coordinates>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PointDtoPlatform.Coordinates").append(')') }

  override fun fromJson(reader: JsonReader): PointDtoPlatform.Coordinates {
    var latitude: String? = null
    var longitude: String? = null
    // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so null replaces the default rather than
          // falling back to it.
          latitude = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          longitude = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC has bits 0 and 1 cleared, meaning both properties came from JSON and no defaults
    // are needed.
    if (mask == 0xFFFFFFFC.toInt()) {
      return PointDtoPlatform.Coordinates(
        latitude = latitude,
        longitude = longitude
      )
    } else {
      val localConstructor: Constructor<PointDtoPlatform.Coordinates>? = this.constructorRef
      val constructor = localConstructor ?:
          PointDtoPlatform.Coordinates::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: only "latitude" present gives mask 0xFFFFFFFE; bit 1 stays set, so the
      // constructor applies longitude's default instead of the passed null.
      return constructor.newInstance(
        latitude,
        longitude,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PointDtoPlatform.Coordinates?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    nullableStringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableStringAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}

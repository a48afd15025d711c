/*
 * Converts CheckoutLocation to and from JSON, requiring code and treating coordinates and zip as
 * optional. While reading, a bit mask records which defaulted keys were present; when both were,
 * the constructor is called directly, otherwise a cached reflective constructor is given the mask
 * so omitted fields take their Kotlin defaults.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class CheckoutLocationJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "coordinates", "zip")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "code")

  private val nullableCoordinatesAdapter: JsonAdapter<Coordinates?> =
      moshi.adapter<Coordinates?>(Coordinates::class.java,
      emptySet(), "coordinates")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "zip")

  /**
   * Filled on the first reflective call and reused afterwards; Volatile makes the cached value
   * visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<CheckoutLocation>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CheckoutLocation").append(')')
    }

  public override fun fromJson(reader: JsonReader): CheckoutLocation {
    var code: String? = null
    var coordinates: Coordinates? = null
    var zip: String? = null
    reader.beginObject()
    // All bits start set; bit 1 stands for coordinates and bit 2 for zip, each cleared when its
    // key is read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
        }
        1 -> {
          coordinates = nullableCoordinatesAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          zip = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        else -> {  }
      }
    }
    reader.endObject()
    // 0xFFFFFFF9 is -1 with bits 1 and 2 cleared. Example: JSON with code and zip only gives -1
    // and not 4, that is 0xFFFFFFFB, so the reflective branch runs and coordinates takes its
    // default.
    if (mask0 == 0xFFFFFFF9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CheckoutLocation(
          code = code ?: throw missingProperty("code", "code", reader),
          coordinates = coordinates,
          zip = zip
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CheckoutLocation> = this.constructorRef ?:
          CheckoutLocation::class.java.getDeclaredConstructor(String::class.java,
          Coordinates::class.java, String::class.java, Int::class.javaPrimitiveType,
          DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter; code is still checked here because it has no
      // default.
      return localConstructor.newInstance(
          code ?: throw missingProperty("code", "code", reader),
          coordinates,
          zip,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CheckoutLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    // All three keys are written in order; a null coordinates or zip follows the writer's
    // serializeNulls setting.
    stringAdapter.toJson(writer, value_.code)
    writer.name("coordinates")
    nullableCoordinatesAdapter.toJson(writer, value_.coordinates)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value_.zip)
    writer.endObject()
  }
}

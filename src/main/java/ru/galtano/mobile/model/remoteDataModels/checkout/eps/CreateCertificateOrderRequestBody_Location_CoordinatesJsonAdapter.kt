/*
 * Reads and writes the latitude and longitude pair nested in a certificate order Location; both
 * are nullable strings. fromJson notes each key it reads in a bit mask. When both keys arrived it
 * calls the primary constructor; otherwise it calls the Kotlin defaults constructor, which is
 * found by reflection and kept in constructorRef. toJson writes both keys in fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.eps

import collections.AnnotationSetHolder
import app.cache.CacheWriteAction
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class CreateCertificateOrderRequestBody_Location_CoordinatesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateCertificateOrderRequestBody.Location.Coordinates>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  /**
   * One nullable string adapter serves both latitude and longitude.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      AnnotationSetHolder.NO_ANNOTATIONS, "latitude")

  @Volatile
  private var constructorRef: Constructor<CreateCertificateOrderRequestBody.Location.Coordinates>? = null

  public override fun toString(): String = CacheWriteAction.buildWithCapacity(76,
      "GeneratedJsonAdapter(CreateCertificateOrderRequestBody.Location.Coordinates)",)

  public override fun fromJson(reader: JsonReader): CreateCertificateOrderRequestBody.Location.Coordinates {
    var latitude: String? = null
    var longitude: String? = null
    // Bits 0 and 1 stand for latitude and longitude not yet read. JSON with only longitude ends at
    // -1 and ~2 = -3, so latitude gets its default.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so null is passed in place of the default.
          latitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          longitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // All properties read: call the primary constructor; otherwise the defaults constructor fills the rest.
    if (mask0 == 3.inv()) {

      return CreateCertificateOrderRequestBody.Location.Coordinates(
        latitude = latitude,
        longitude = longitude,
      )
    }

    // The parameter list must match the synthetic constructor exactly: two Strings, the int mask
    // and the marker type. A mismatch fails with NoSuchMethodException on the first partial read.
    val localConstructor: Constructor<CreateCertificateOrderRequestBody.Location.Coordinates> =
          this.constructorRef ?:
          CreateCertificateOrderRequestBody.Location.Coordinates::class.java.getDeclaredConstructor(
       String::class.java,
       String::class.java,
       Int::class.javaPrimitiveType,
       ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // null fills the marker parameter, as the synthetic constructor expects.
    return localConstructor.newInstance(
       latitude,
       longitude,
       mask0,
       null
      )
  }

  public override fun toJson(writer: JsonOutputWriter, value_: CreateCertificateOrderRequestBody.Location.Coordinates?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // The output key order is fixed, latitude then longitude, whatever order the input used.
    writer.name("latitude")
    nullableStringAdapter.toJson(writer, value_.latitude)

    writer.name("longitude")
    nullableStringAdapter.toJson(writer, value_.longitude)

    writer.endObject()
  }
}

/*
 * Converts the Location part of a certificate order request body to and from a JSON object with
 * the keys code and coordinates. fromJson records which keys appeared in a bit mask. If both
 * appeared, it builds Location through the primary constructor. Otherwise it uses the Kotlin
 * defaults constructor, found by reflection and cached in constructorRef. toJson always writes
 * both keys in fixed order, passing the values to the nullable string adapter and to the
 * coordinates adapter that was requested with a SerializeNullField qualifier.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.eps

import logging.DebugLogger
import collections.AnnotationSetHolder
import app.cache.CacheWriteAction
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

public class CreateCertificateOrderRequestBody_LocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateCertificateOrderRequestBody.Location>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is code and 1 is coordinates, and
   * selectName gives -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "coordinates")

  private val nullableStringAdapter: JsonAdapter<String?>

  private val nullableCoordinatesAtSerializeNullFieldAdapter:
      JsonAdapter<CreateCertificateOrderRequestBody.Location.Coordinates?>

  /**
   * This caches the defaults constructor. Two first reads that race may each look it up by
   * reflection, and the last write stays.
   */
  @Volatile
  private var constructorRef: Constructor<CreateCertificateOrderRequestBody.Location>? = null

  init {
    val stableTypeField: SerializeNullField = SerializeNullField()
    nullableStringAdapter = moshi.adapter(String::class.java,
        AnnotationSetHolder.NO_ANNOTATIONS, "code")
    // Coordinates are requested with the annotation set built from a SerializeNullField instance,
    // so Moshi must find an adapter matching both that qualifier and the Coordinates type.
    nullableCoordinatesAtSerializeNullFieldAdapter = moshi.adapter(CreateCertificateOrderRequestBody.Location.Coordinates::class.java,
        DebugLogger.singleton(stableTypeField), "coordinates")
  }

  public override fun toString(): String = CacheWriteAction.buildWithCapacity(64,"GeneratedJsonAdapter(CreateCertificateOrderRequestBody.Location)",)

  public override fun fromJson(reader: JsonReader): CreateCertificateOrderRequestBody.Location {
    var code: String? = null
    var coordinates: CreateCertificateOrderRequestBody.Location.Coordinates? = null
    // Each set bit marks a property not yet seen: bit 0 is code and bit 1 is coordinates. For
    // example, JSON holding only code turns -1 into ~1 = -2, leaving bit 1 set.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          coordinates = nullableCoordinatesAtSerializeNullFieldAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown keys are skipped together with their values so the reader stays aligned on the
          // next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // All properties read: call the primary constructor; otherwise the defaults constructor fills the rest.
    if (mask0 == 3.inv()) {

      return CreateCertificateOrderRequestBody.Location(
        code = code,
        coordinates = coordinates,
      )
    }

    // This is reached when a key was absent, as with mask0 = -2. The synthetic constructor takes
    // both values, the mask and a null marker, and applies the declared default for each set bit.
    val localConstructor: Constructor<CreateCertificateOrderRequestBody.Location> = this.constructorRef ?:
          CreateCertificateOrderRequestBody.Location::class.java.getDeclaredConstructor(
       String::class.java,
       CreateCertificateOrderRequestBody.Location.Coordinates::class.java,
       Int::class.javaPrimitiveType,
       ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    return localConstructor.newInstance(
       code,
       coordinates,
       mask0,
       null
      )
  }

  public override fun toJson(writer: JsonOutputWriter, value_: CreateCertificateOrderRequestBody.Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Both names are written even when the value is null; the writer's serializeNulls setting
    // decides whether a null pair is kept.
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)

    writer.name("coordinates")
    nullableCoordinatesAtSerializeNullFieldAdapter.toJson(writer, value_.coordinates)

    writer.endObject()
  }
}

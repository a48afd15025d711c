/*
 * Converts LastOrderRequestBody to and from JSON, with both keys required. fromJson reads each key
 * through the CheckoutFrom or CheckoutLocation adapter. It throws at once on an explicit null and,
 * once the object closes, on a missing key. With no defaults, it always uses the primary
 * constructor and needs no reflection. toJson writes from, then location.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.lastorder

import collections.AnnotationSetHolder
import app.cache.CacheWriteAction
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutLocation

public class LastOrderRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LastOrderRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "location")

  private val checkoutFromAdapter: JsonAdapter<CheckoutFrom> = moshi.adapter(CheckoutFrom::class.java,
      AnnotationSetHolder.NO_ANNOTATIONS, "from")

  private val checkoutLocationAdapter: JsonAdapter<CheckoutLocation> =
      moshi.adapter(CheckoutLocation::class.java, AnnotationSetHolder.NO_ANNOTATIONS,
      "location")

  public override fun toString(): String = CacheWriteAction.buildWithCapacity(42, "GeneratedJsonAdapter(LastOrderRequestBody)",)

  public override fun fromJson(reader: JsonReader): LastOrderRequestBody {
    var from: CheckoutFrom? = null
    var location: CheckoutLocation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for from throws a JsonDataException that names the property and the reader
        // path.
        0 -> from = checkoutFromAdapter.fromJson(reader)
                ?: throw ConstructorDefaultMarker.unexpectedNull("from", "from", reader)
        1 -> location = checkoutLocationAdapter.fromJson(reader)
                ?: throw ConstructorDefaultMarker.unexpectedNull("location", "location", reader)
        -1 -> {
          // Unrecognised keys are discarded together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // Missing keys are checked only after endObject, in argument order, so a body lacking both
    // keys reports from first.
    return LastOrderRequestBody(
        from = from ?: throw ConstructorDefaultMarker.missingProperty("from", "from", reader),
        location = location ?: throw ConstructorDefaultMarker.missingProperty("location",
            "location", reader),
        )
  }

  public override fun toJson(writer: JsonOutputWriter, value_: LastOrderRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // from is written first and location second, whatever order the input had.
    writer.name("from")
    checkoutFromAdapter.toJson(writer, value_.from)

    writer.name("location")
    checkoutLocationAdapter.toJson(writer, value_.location)

    writer.endObject()
  }
}

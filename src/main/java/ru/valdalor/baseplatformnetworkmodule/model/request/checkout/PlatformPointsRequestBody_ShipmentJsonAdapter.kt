/*
 * Converts a Shipment to and from a JSON object with five required keys, each handled by its own
 * nested adapter. The constructor resolves every adapter once from the given Moshi, and fromJson
 * and toJson reuse them. During reading, keys may come in any order and unknown keys are skipped.
 * Every one of the five values must end up non-null. Writing always emits the keys in one fixed
 * order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.request.checkout

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class PlatformPointsRequestBody_ShipmentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlatformPointsRequestBody.Shipment>() {
  /**
   * Each key's position in this table is the index that selectName returns: basket 0, delivery 1,
   * dimensions 2, filter 3, location 4. Any key not in the table gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("basket", "delivery", "dimensions",
      "filter", "location")

  /**
   * Each adapter field is resolved without qualifiers. The last argument is the property name that
   * Moshi uses in lookup errors.
   */
  private val basketAdapter: JsonAdapter<PlatformPointsRequestBody.Shipment.Basket> =
      moshi.adapter(PlatformPointsRequestBody.Shipment.Basket::class.java, emptySet(), "basket")

  private val deliveryAdapter: JsonAdapter<PlatformPointsRequestBody.Shipment.Delivery> =
      moshi.adapter(PlatformPointsRequestBody.Shipment.Delivery::class.java, emptySet(), "delivery")

  private val dimensionsAdapter:
      JsonAdapter<PlatformPointsRequestBody.Shipment.Dimensions> =
      moshi.adapter(PlatformPointsRequestBody.Shipment.Dimensions::class.java, emptySet(),
      "dimensions")

  private val filterAdapter: JsonAdapter<PlatformPointsRequestBody.Shipment.Filter> =
      moshi.adapter(PlatformPointsRequestBody.Shipment.Filter::class.java, emptySet(), "filter")

  private val locationAdapter: JsonAdapter<PlatformPointsRequestBody.Shipment.Location> =
      moshi.adapter(PlatformPointsRequestBody.Shipment.Location::class.java, emptySet(), "location")

  /**
   * Each local starts as null and is set only when its key is read, so null after the loop means
   * the key never appeared.
   */
  override fun fromJson(reader: JsonReader): PlatformPointsRequestBody.Shipment {
    var basket: PlatformPointsRequestBody.Shipment.Basket? = null
    var delivery: PlatformPointsRequestBody.Shipment.Delivery? = null
    var dimensions: PlatformPointsRequestBody.Shipment.Dimensions? = null
    var filter: PlatformPointsRequestBody.Shipment.Filter? = null
    var location: PlatformPointsRequestBody.Shipment.Location? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value fails here with unexpectedNull, which
        // differs from the missingProperty error raised for an absent key.
        0 -> basket = basketAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basket", "basket",
            reader)
        1 -> delivery = deliveryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delivery",
            "delivery", reader)
        2 -> dimensions = dimensionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dimensions",
            "dimensions", reader)
        3 -> filter = filterAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filter", "filter",
            reader)
        4 -> location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must come before the checks, so a missing key is reported only after the whole
    // object has been consumed.
    reader.endObject()
    // The checks run in argument order. If both basket and filter are absent, the error names
    // basket.
    return PlatformPointsRequestBody.Shipment(
        basket = basket ?: throw Util.missingProperty("basket", "basket", reader),
        delivery = delivery ?: throw Util.missingProperty("delivery", "delivery", reader),
        dimensions = dimensions ?: throw Util.missingProperty("dimensions", "dimensions", reader),
        filter = filter ?: throw Util.missingProperty("filter", "filter", reader),
        location = location ?: throw Util.missingProperty("location", "location", reader)
    )
  }

  /**
   * Keys are written in the order basket, delivery, dimensions, filter, location, whatever order
   * they were read in. Each value goes to its nested adapter right after its name.
   */
  override fun toJson(writer: JsonWriter, value_: PlatformPointsRequestBody.Shipment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("basket")
    basketAdapter.toJson(writer, value_.basket)
    writer.name("delivery")
    deliveryAdapter.toJson(writer, value_.delivery)
    writer.name("dimensions")
    dimensionsAdapter.toJson(writer, value_.dimensions)
    writer.name("filter")
    filterAdapter.toJson(writer, value_.filter)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }

  /**
   * The capacity 56 equals the label's length: 21 + 34 + 1 characters.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("PlatformPointsRequestBody.Shipment").append(')')
    }
}

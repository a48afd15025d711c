/*
 * Reads and writes ShipmentPickup.Payload.Location, where code is required and coordinates is
 * optional. The coordinates adapter is requested with the SerializeNullField qualifier, so
 * whichever adapter Moshi returns for that qualifier handles the nested object. A bit mask records
 * whether coordinates appeared, and it decides between the plain constructor and a cached,
 * reflectively found defaults constructor.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.shipment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

class ShipmentPickup_Payload_LocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShipmentPickup.Payload.Location>() {
  @Volatile
  private var constructorRef: Constructor<ShipmentPickup.Payload.Location>? = null
  private val options: JsonReader.Options = JsonReader.Options.of("code", "coordinates")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")
  private val nullableCoordinatesAtSerializeNullFieldAdapter: JsonAdapter<ShipmentPickup.Payload.Coordinates?
      > = moshi.adapter(ShipmentPickup.Payload.Coordinates::class.java,
      setOf(SerializeNullField()),
      "coordinates")

  override fun fromJson(reader: JsonReader): ShipmentPickup.Payload.Location? {
    reader.beginObject()
    var code: String? = null
    var coordinates: ShipmentPickup.Payload.Coordinates? = null
    // Bit 1 tracks coordinates, the second constructor parameter; code has no default, so no bit
    // is cleared for it.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
        }
        1 -> {
          // The bit is cleared even when the value is null, so an explicit JSON null counts as
          // given rather than absent.
          coordinates = nullableCoordinatesAtSerializeNullFieldAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with a coordinates key, mask0 becomes -3 and this branch runs; without one it stays
    // -1, and the defaults constructor fills in its null default. Both routes reject a missing
    // code.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ShipmentPickup.Payload.Location(
          code = code ?: throw Util.missingProperty("code", "code", reader),
          coordinates = coordinates
      )
    } else  {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ShipmentPickup.Payload.Location> = this.constructorRef ?:
          ShipmentPickup.Payload.Location::class.java.getDeclaredConstructor(String::class.java,
          ShipmentPickup.Payload.Coordinates::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
          code ?: throw Util.missingProperty("code", "code", reader),
          coordinates,
          mask0,
          null
      )
    }
  }

  /**
   * coordinates goes through the qualified adapter even when it is null, so that adapter, not this
   * one, decides how a null coordinates value is written.
   */
  override fun toJson(writer: JsonWriter, value_: ShipmentPickup.Payload.Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("coordinates")
    nullableCoordinatesAtSerializeNullFieldAdapter.toJson(writer, value_.coordinates)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ShipmentPickup.Payload.Location").append(')') }
}

/*
 * Reads and writes OrderShipmentDto with Moshi. fromJson matches each key against a fixed option
 * list and hands the value to the matching typed adapter. It also tracks, in a bit mask, which
 * defaulted parameters were seen. It then builds the object either through the primary constructor
 * or, by reflection, through the Kotlin defaults constructor, whose lookup is cached in
 * constructorRef. toJson writes all six keys in the same order through the same adapters.
 */
package ru.galtano.mobile.model.remoteDataModels.orders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import taldarel.ToOne

public class OrderShipmentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderShipmentDto>() {
  /**
   * The index order here fixes the numbers selectName returns in fromJson, so the when branches
   * must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deliveryId", "code", "name",
      "amount", "trackingNumber", "deliveryTariff")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "deliveryId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  /**
   * Unlike the other adapters, which are requested with an empty annotation set, this one is
   * requested with the ToOne annotation in its set.
   */
  private val nullableOrderDeliveryTariffAtToOneAdapter: JsonAdapter<OrderDeliveryTariff?> =
      moshi.adapter(OrderDeliveryTariff::class.java,
      setOf(ToOne(name = "deliveryTariff")), "deliveryTariff")

  /**
   * Caches the defaults constructor after the first lookup. If two threads race, each looks it up
   * and stores an equal result, so the cache only saves repeated reflection.
   */
  @Volatile
  private var constructorRef: Constructor<OrderShipmentDto>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OrderShipmentDto").append(')') }

  public override fun fromJson(reader: JsonReader): OrderShipmentDto {
    var deliveryId: Int? = null
    var code: String? = null
    var name: String? = null
    var amount: Double? = null
    var trackingNumber: String? = null
    var deliveryTariff: OrderDeliveryTariff? = null
    // Starts with all bits set. Bits 0 to 4 stand for deliveryId, code, name, amount and
    // trackingNumber, and each is cleared when its key is read, even if the value is null.
    // deliveryTariff has no default, so it gets no bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated known key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          deliveryId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          amount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          trackingNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          deliveryTariff = nullableOrderDeliveryTariffAtToOneAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means all five low bits were cleared: every defaulted key was present, so the
    // primary constructor can take the values directly.
    if (mask0 == 0xffffffe0.toInt()) {
      return OrderShipmentDto(
        deliveryId = deliveryId,
        code = code,
        name = name,
        amount = amount,
        trackingNumber = trackingNumber,
        deliveryTariff = deliveryTariff
      )
    }
    // Otherwise the bits still set tell the defaults constructor which parameters to fill from
    // their defaults. For example, if only code and name are present, mask0 is 0xfffffff9, so
    // deliveryId, amount and trackingNumber take their defaults.
    val localConstructor: Constructor<OrderShipmentDto> = run {
      var tmp = constructorRef
      if (tmp == null) {
        // The signature lists the six parameters followed by the Int mask and the marker type that
        // the Kotlin defaults constructor takes.
        tmp = OrderShipmentDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            String::class.java, String::class.java, Double::class.javaObjectType, String::class.java,
            OrderDeliveryTariff::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = tmp
      }
      tmp
    }
    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(
      deliveryId,
      code,
      name,
      amount,
      trackingNumber,
      deliveryTariff,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderShipmentDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; how a null is emitted is left to the value
    // adapters and the writer.
    writer.beginObject()
    writer.name("deliveryId")
    nullableIntAdapter.toJson(writer, value_.deliveryId)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.name("trackingNumber")
    nullableStringAdapter.toJson(writer, value_.trackingNumber)
    writer.name("deliveryTariff")
    nullableOrderDeliveryTariffAtToOneAdapter.toJson(writer, value_.deliveryTariff)
    writer.endObject()
  }
}

/*
 * Converts OrderAmountDto to and from a JSON object with seven nullable string keys. fromJson
 * accepts the keys in any order, matches each against options, reads its value through one shared
 * nullable string adapter and records in a bitmask which keys appeared. If all seven appeared it
 * calls the plain constructor; otherwise it calls the class's defaults constructor through
 * reflection, found once and cached in constructorRef. toJson writes the keys back in a fixed
 * order.
 */
package ru.galtano.mobile.model.remoteDataModels.orders

import collections.AnnotationSetHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

public class OrderAmountDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderAmountDto>() {
  /**
   * selectName returns an index into this list, so the order of names here must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "discounted", "delivery",
      "paid", "bonusPaid", "certificatePaid", "leftToPay")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      AnnotationSetHolder.noAnnotations, "total")

  /**
   * Filled on the first object that lacks a key; volatile so a constructor found on one thread is
   * seen by others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<OrderAmountDto>? = null

  public override fun fromJson(reader: JsonReader): OrderAmountDto {
    var total: String? = null
    var discounted: String? = null
    var delivery: String? = null
    var paid: String? = null
    var bonusPaid: String? = null
    var certificatePaid: String? = null
    var leftToPay: String? = null
    // Each low bit stands for one parameter, where a set bit means that parameter takes its
    // default; -1 starts with all bits set, and reading a key clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are skipped along with their values, so unknown fields do not fail
          // the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          total = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          discounted = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          delivery = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          paid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          bonusPaid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          certificatePaid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          leftToPay = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        else -> continue
      }
    }
    reader.endObject()
    // With all seven keys read, bits 0 to 6 are clear and the rest stay set, giving 0xffffff80. A
    // JSON null still counts as read, so that field is null without falling back to its default.
    return if (mask0 == 0xffffff80.toInt()) {
      // All parameters are present
      OrderAmountDto(
        total = total,
        discounted = discounted,
        delivery = delivery,
        paid = paid,
        bonusPaid = bonusPaid,
        certificatePaid = certificatePaid,
        leftToPay = leftToPay
      )
    } else {
      // The lookup asks for seven String parameters, an int mask and the default marker, in that
      // order; getDeclaredConstructor throws if the class has no such constructor.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<OrderAmountDto> =
          this.constructorRef ?: OrderAmountDto::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
            }
      // Example: with only total and paid present, mask0 = -1 and ~1 and ~8 = 0xfffffff6, so the
      // other five parameters take their declared defaults, which are null here; the trailing null
      // fills the marker slot.
      localConstructor.newInstance(
          total,
          discounted,
          delivery,
          paid,
          bonusPaid,
          certificatePaid,
          leftToPay,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: OrderAmountDto?): Unit {
    // A null value is rejected rather than written, since this adapter is not null-safe by itself.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // writer.name is called for every key, null fields included; whether a null value appears in
    // the output is left to the writer's own null setting.
    writer.name("total")
    nullableStringAdapter.toJson(writer, value.total)
    writer.name("discounted")
    nullableStringAdapter.toJson(writer, value.discounted)
    writer.name("delivery")
    nullableStringAdapter.toJson(writer, value.delivery)
    writer.name("paid")
    nullableStringAdapter.toJson(writer, value.paid)
    writer.name("bonusPaid")
    nullableStringAdapter.toJson(writer, value.bonusPaid)
    writer.name("certificatePaid")
    nullableStringAdapter.toJson(writer, value.certificatePaid)
    writer.name("leftToPay")
    nullableStringAdapter.toJson(writer, value.leftToPay)
    writer.endObject()
  }

  /**
   * Gives a fixed label naming the adapted type; 36 is only the builder's starting capacity.
   */
  public override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter")
    append('(')
    append("OrderAmountDto")
    append(')')
  }
}

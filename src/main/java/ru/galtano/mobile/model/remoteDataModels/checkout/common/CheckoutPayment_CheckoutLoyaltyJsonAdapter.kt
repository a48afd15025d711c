/*
 * Maps a loyalty payment entry with keys "pay" and "amount" to and from
 * CheckoutPayment.CheckoutLoyalty. fromJson records in a bit mask which defaulted parameters were
 * read. If "amount" was read, it calls the constructor directly. Otherwise it calls, by
 * reflection, a constructor that takes the mask, so the class's own default for amount applies.
 * That constructor is cached in a field shared by all calls.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.common

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CheckoutPayment_CheckoutLoyaltyJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutPayment.CheckoutLoyalty>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pay",
      "amount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "pay")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "amount")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CheckoutPayment.CheckoutLoyalty").append(')') }

  /**
   * Volatile so that a constructor stored by one thread is seen by others; until one is stored,
   * each call looks it up again.
   */
  @Volatile
  private var constructorRef: Constructor<CheckoutPayment.CheckoutLoyalty>? = null

  override fun fromJson(reader: JsonReader): CheckoutPayment.CheckoutLoyalty {
    var pay: Boolean? = null
    var amount: String? = null
    // All bits set means every defaulted parameter uses its default; clearing bit 1 (value 2)
    // marks amount as read.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // pay
        0 -> pay = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("pay", "pay", reader)
        // amount
        1 -> {
          amount = nullableStringAdapter.fromJson(reader)
          // mask 0xfffffffd
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    if (mask == 0xfffffffd.toInt()) {
      return CheckoutPayment.CheckoutLoyalty(
          pay = pay ?: throw Util.missingProperty("pay", "pay", reader),
          amount = amount,
      )
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        CheckoutPayment.CheckoutLoyalty::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Example: {"pay":true} leaves mask at -1, so bit 1 stays set and the null passed for amount
    // is replaced by the default.
    return localConstructor.newInstance(
        pay ?: throw Util.missingProperty("pay", "pay", reader),
        amount,
        mask,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckoutPayment.CheckoutLoyalty?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pay")
    booleanAdapter.toJson(writer, value_.pay)
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}

/*
 * Converts CheckoutCustomer to and from JSON with Moshi. rightType has a default in the class, so
 * fromJson uses a bit mask to track whether that key was read. If it was not, the object is built
 * through a cached reflective constructor that applies the default. attributes is decoded by
 * Moshi's Attributes adapter and stays null when absent. toJson writes both keys in order.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class CheckoutCustomerJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutCustomer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rightType", "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "rightType")

  private val nullableAttributesAdapter: JsonAdapter<Attributes?> =
      moshi.adapter(Attributes::class.java, setOf(), "attributes")

  @Volatile
  private var constructorRef: Constructor<CheckoutCustomer>? = null

  override fun fromJson(reader: JsonReader): CheckoutCustomer {
    var localRightType: String? = null
    var localAttributes: Attributes? = null
    // Only bit 0, for rightType, is used; attributes has no default, so it is never tracked.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // rightType
          localRightType = this.stringAdapter.fromJson(reader)
          if (localRightType == null) {
            // An explicit null is rejected rather than replaced by the default; only an absent key
            // gets the default.
            throw unexpectedNull("rightType", "rightType", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // attributes
          localAttributes = this.nullableAttributesAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only when rightType was read and passed the null check, which is why the cast to
    // String holds.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return CheckoutCustomer(
        rightType = localRightType as String,
        attributes = localAttributes
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<CheckoutCustomer> = this.constructorRef ?:
          CheckoutCustomer::class.java.getDeclaredConstructor(String::class.java,
          Attributes::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // When "rightType" is absent, mask0 stays -1 and localRightType is null, so the synthetic
      // constructor substitutes "individual".
      return localConstructor.newInstance(
        localRightType,
        localAttributes,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CheckoutCustomer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rightType")
    this.stringAdapter.toJson(writer, value_.rightType)
    writer.name("attributes")
    this.nullableAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }

  /**
   * 38 is the exact length: 21 for the prefix, 16 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CheckoutCustomer").append(')') }
}

/*
 * Maps ProductPayload to and from a JSON object with productId, quantity and coupon. The two
 * integers share one nullable Int adapter, while coupon uses a String adapter looked up with the
 * SerializeNullField qualifier. Reading accepts any missing or null key and skips unknown ones;
 * writing always names all three keys in that fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

internal class CheckoutFrom_Product_ProductPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<
    CheckoutFrom.Product.ProductPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "quantity", "coupon")

  /**
   * javaObjectType asks for boxed Integer so null can be read and written.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "productId")

  private val nullableStringAtSerializeNullFieldAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java,
      setOf(SerializeNullField()), "coupon")

  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("CheckoutFrom.Product.ProductPayload")
          .append(')')
    }

  public override fun fromJson(reader: JsonReader): CheckoutFrom.Product.ProductPayload {
    var productId: Int? = null
    var quantity: Int? = null
    var coupon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A non-integer number such as 1.5 makes the Int adapter throw; a missing or null value
        // leaves productId null.
        0 -> productId = nullableIntAdapter.fromJson(reader)
        1 -> quantity = nullableIntAdapter.fromJson(reader)
        2 -> coupon = nullableStringAtSerializeNullFieldAdapter.fromJson(reader)
        else -> {  }
      }
    }
    reader.endObject()
    return CheckoutFrom.Product.ProductPayload(
        productId = productId,
        quantity = quantity,
        coupon = coupon,
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: CheckoutFrom.Product.ProductPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    nullableIntAdapter.toJson(writer, value_.productId)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.name("coupon")
    // How a null coupon is written depends on the adapter registered for SerializeNullField, not
    // on this class.
    nullableStringAtSerializeNullFieldAdapter.toJson(writer, value_.coupon)
    writer.endObject()
  }
}

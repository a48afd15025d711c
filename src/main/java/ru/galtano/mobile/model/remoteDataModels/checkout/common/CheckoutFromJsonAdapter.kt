package ru.galtano.mobile.model.remoteDataModels.checkout.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * The sealed CheckoutFrom as the request bodies send it: its "strategy" label next to the subclass's own fields
 * ("basket" or "product"), each subclass written by its generated adapter.
 */
internal class CheckoutFromJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutFrom>() {
  @Suppress("UNCHECKED_CAST")
  private val delegate: JsonAdapter<CheckoutFrom> =
      PolymorphicJsonAdapterFactory.of(CheckoutFrom::class.java, "strategy")
          .withSubtype(CheckoutFrom.Basket::class.java, "basket")
          .withSubtype(CheckoutFrom.Product::class.java, "product")
          .create(CheckoutFrom::class.java, emptySet(), moshi) as JsonAdapter<CheckoutFrom>

  public override fun toString(): String = "GeneratedJsonAdapter(CheckoutFrom)"

  public override fun fromJson(reader: JsonReader): CheckoutFrom? = delegate.fromJson(reader)

  public override fun toJson(writer: JsonWriter, value_: CheckoutFrom?) = delegate.toJson(writer, value_)
}

/*
 * Reads and writes ReservedOrderItemDto.Discount for Moshi as a JSON object with the single key
 * "amount". fromJson records in a bit mask whether "amount" appeared. If it did, it calls the
 * plain constructor; if not, it calls the cached Kotlin default-argument constructor, so the
 * class's own default fills the gap.
 */
package ru.galtano.mobile.model.remoteDataModels.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReservedOrderItemDto_DiscountJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<ReservedOrderItemDto.Discount>() {
	private val options: JsonReader.Options = JsonReader.Options.of("amount")

	private val nullableDoubleAdapter: JsonAdapter<Double?> =
		moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

	// Synthetic constructor that applies defaults for properties absent from the JSON
	@Volatile
	private var constructorRef: Constructor<ReservedOrderItemDto.Discount>? = null

	/**
	 * An unknown key is skipped. A repeated "amount" overwrites the earlier value, and its bit
	 * stays cleared.
	 */
	override fun fromJson(reader: JsonReader): ReservedOrderItemDto.Discount {
		var amount: Double? = null
		// A cleared bit marks a property that was present in the JSON
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					amount = nullableDoubleAdapter.fromJson(reader)
					mask0 = mask0 and 1.inv()
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// mask0 starts at -1, with every bit set. Reading "amount" clears bit 0: -1 and not 1 =
		// -2. So -2 means the key was present, even when its value was JSON null.
		if (mask0 == -2) {
			return ReservedOrderItemDto.Discount(
				amount = amount
			)
		}
		val localConstructor: Constructor<ReservedOrderItemDto.Discount> = this.constructorRef
			?: ReservedOrderItemDto.Discount::class.java.getDeclaredConstructor(
				Double::class.javaObjectType,
				Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER,
			).also { this.constructorRef = it }
		// Here bit 0 is still set, which tells the synthetic constructor to use the declared
		// default for amount. The trailing null fills the marker parameter.
		return localConstructor.newInstance(amount, mask0, null)
	}

	override fun toJson(writer: JsonWriter, value_: ReservedOrderItemDto.Discount?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("amount")
		nullableDoubleAdapter.toJson(writer, value_.amount)
		writer.endObject()
	}

	override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(ReservedOrderItemDto.Discount)") }
}

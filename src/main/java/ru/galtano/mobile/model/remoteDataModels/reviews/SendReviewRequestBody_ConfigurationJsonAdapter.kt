/*
 * Moshi adapter for SendReviewRequestBody.Configuration, where "productId" is a required non-null
 * string and "rate" an optional nullable string. When "rate" is absent, the declared default "0"
 * must apply. fromJson tracks only rate in the mask: it builds directly when rate was read and
 * otherwise calls the cached synthetic constructor. toJson writes both keys.
 */
package ru.galtano.mobile.model.remoteDataModels.reviews

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendReviewRequestBody_ConfigurationJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<SendReviewRequestBody.Configuration>() {
	private val options: JsonReader.Options = JsonReader.Options.of("productId", "rate")

	/**
	 * The non-null adapter for productId and the nullable one for rate come from the same String
	 * type; only their use differs.
	 */
	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "productId")

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "rate")

	// Synthetic constructor that applies defaults for properties absent from the JSON
	@Volatile
	private var constructorRef: Constructor<SendReviewRequestBody.Configuration>? = null

	override fun fromJson(reader: JsonReader): SendReviewRequestBody.Configuration {
		var productId: String? = null
		var rate: String? = null
		// A cleared bit marks a defaulted property that was present in the JSON
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A null productId fails at once with unexpectedNull; a missing one fails after
				// the loop with missingProperty.
				0 -> productId = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("productId", "productId", reader)

				1 -> {
					// An explicit "rate": null is kept as null, because clearing bit 1 switches
					// off the "0" default.
					rate = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 2.inv()
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// -1 and not 2 = -3 means rate was read. Otherwise bit 1 stays set, and the constructor
		// below substitutes "0".
		if (mask0 == -3) {
			return SendReviewRequestBody.Configuration(
				productId = productId ?: throw Util.missingProperty(
					"productId",
					"productId",
					reader
				),
				rate = rate
			)
		}
		// The parameter types must match the synthetic constructor exactly: two Strings, the Int
		// mask and the marker class. Any mismatch makes getDeclaredConstructor throw.
		val localConstructor: Constructor<SendReviewRequestBody.Configuration> = this.constructorRef
			?: SendReviewRequestBody.Configuration::class.java.getDeclaredConstructor(
				String::class.java,
				String::class.java,
				Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER,
			).also { this.constructorRef = it }
		return localConstructor.newInstance(
			productId ?: throw Util.missingProperty(
				"productId",
				"productId",
				reader
			),
			rate,
			mask0,
			null
		)
	}

	override fun toJson(writer: JsonWriter, value_: SendReviewRequestBody.Configuration?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("productId")
		stringAdapter.toJson(writer, value_.productId)
		writer.name("rate")
		nullableStringAdapter.toJson(writer, value_.rate)
		writer.endObject()
	}

	override fun toString(): String = buildString(57) { append("GeneratedJsonAdapter(SendReviewRequestBody.Configuration)") }
}

/*
 * Converts PayForOrderRequestBody to and from a JSON object with the five keys cardHolder,
 * cryptogram, remember, strategy and type. fromJson puts each known key into its own local
 * nullable variable and skips unknown keys. It builds the body only after the object closes.
 * toJson writes all five keys in a fixed order. Both directions share the string and boolean
 * adapters, which are fetched from the Moshi instance once when the adapter is created.
 */
package ru.galtano.mobile.model.remoteDataModels.payment

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class PayForOrderRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PayForOrderRequestBody>() {
    /**
     * selectName returns an index from 0 to 4 in the order of these names, so the when branches in
     * fromJson must stay in step with this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardHolder", "cryptogram", "remember", "strategy", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cardHolder")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "remember")

    public override fun fromJson(reader: JsonReader): PayForOrderRequestBody {
        var cardHolder: String? = null
        var cryptogram: String? = null
        var remember: Boolean? = null
        var strategy: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the five keys throws at once instead of being stored. A
                // key that appears twice simply overwrites the earlier value.
                0 -> cardHolder = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("cardHolder", "cardHolder",
                    reader)
                1 -> cryptogram = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("cryptogram", "cryptogram",
                    reader)
                2 -> remember = booleanAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("remember", "remember",
                    reader)
                3 -> strategy = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("strategy", "strategy",
                    reader)
                4 -> type = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are only detected here, after the whole object has been read. If remember
        // never appeared, its local variable is still null and missingProperty throws for it.
        return PayForOrderRequestBody(
            cardHolder = cardHolder ?: throw ConstructorDefaultMarker.missingProperty("cardHolder", "cardHolder", reader),
            cryptogram = cryptogram ?: throw ConstructorDefaultMarker.missingProperty("cryptogram", "cryptogram", reader),
            remember = remember ?: throw ConstructorDefaultMarker.missingProperty("remember", "remember", reader),
            strategy = strategy ?: throw ConstructorDefaultMarker.missingProperty("strategy", "strategy", reader),
            type = type ?: throw ConstructorDefaultMarker.missingProperty("type", "type", reader)
        )
    }

    /**
     * Writes every key, with remember as a JSON boolean, in the same order as the options list.
     */
    public override fun toJson(writer: JsonOutputWriter, value_: PayForOrderRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardHolder")
        stringAdapter.toJson(writer, value_.cardHolder)
        writer.name("cryptogram")
        stringAdapter.toJson(writer, value_.cryptogram)
        writer.name("remember")
        booleanAdapter.toJson(writer, value_.remember)
        writer.name("strategy")
        stringAdapter.toJson(writer, value_.strategy)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * The capacity 44 is the exact length of the result: 21 characters of prefix, 22 of the type
     * name and 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PayForOrderRequestBody").append(')')
    }
}

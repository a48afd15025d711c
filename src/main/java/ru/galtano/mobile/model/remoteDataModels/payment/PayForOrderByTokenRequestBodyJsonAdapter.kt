/*
 * Reads and writes PayForOrderByTokenRequestBody as a JSON object with five non-null fields, where
 * the JSON key cryptogram maps to the token property. fromJson scans keys against options and
 * rejects any explicit null with unexpectedNull. A bit mask records which defaulted properties
 * were seen. token has no default, so a missing token fails with missingProperty on either path.
 * When every defaulted key appeared, the plain constructor runs; otherwise a cached reflective
 * default-argument constructor lets the class's defaults fill the gaps.
 */
package ru.galtano.mobile.model.remoteDataModels.payment

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PayForOrderByTokenRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PayForOrderByTokenRequestBody>() {

    /**
     * Positions 0 to 4 are the indices the when in fromJson switches on, so this list and the
     * branches must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cardHolder",
        "cryptogram",
        "remember",
        "strategy",
        "type"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "cardHolder"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "remember"
        )

    @Volatile
    private var constructorRef: Constructor<PayForOrderByTokenRequestBody>? = null

    override fun fromJson(reader: JsonReader): PayForOrderByTokenRequestBody {
        // All bits start set; cardHolder, remember, strategy and type clear 0x01, 0x04, 0x08 and
        // 0x10 when read, while 0x02 for token is never cleared.
        var localMask = 0xffffffff.toInt()

        reader.beginObject()

        var cardHolder: String? = null
        var token: String? = null
        // remember starts as false, not null, so the reflective call below never passes null for
        // the primitive boolean parameter; when its bit stays set, the constructor swaps in the
        // declared default true.
        var remember: Boolean? = false
        var strategy: String? = null
        var type: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with JSON null is an error rather than a request for the
                    // default; only a missing key lets the default apply.
                    cardHolder = stringAdapter.fromJson(reader)
                        ?: throw ConstructorDefaultMarker.unexpectedNull(
                            "cardHolder",
                            "cardHolder",
                            reader
                        )
                    localMask = localMask and 0x0001.inv()
                }
                // No mask bit is cleared here: token has no default value, so its presence is
                // checked through the nullable local instead.
                1 -> token = stringAdapter.fromJson(reader)
                    ?: throw ConstructorDefaultMarker.unexpectedNull("token", "cryptogram", reader)
                2 -> {
                    remember = booleanAdapter.fromJson(reader)
                        ?: throw ConstructorDefaultMarker.unexpectedNull("remember", "remember", reader)
                    localMask = localMask and 0x0004.inv()
                }
                3 -> {
                    strategy = stringAdapter.fromJson(reader)
                        ?: throw ConstructorDefaultMarker.unexpectedNull("strategy", "strategy", reader)
                    localMask = localMask and 0x0008.inv()
                }
                4 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw ConstructorDefaultMarker.unexpectedNull("type", "type", reader)
                    localMask = localMask and 0x0010.inv()
                }
            }
        }

        reader.endObject()

        // 0xffffffe2 is all bits set except 0x01, 0x04, 0x08 and 0x10, so every defaulted key was
        // read while 0x02 stays set. Example: a body with only cryptogram keeps the mask at
        // 0xffffffff and takes the reflective path, so all four defaults apply.
        return if (localMask == 0xffffffe2.toInt()) {
            // The casts and !! hold because the mask proves each of these locals was assigned a
            // non-null value in the loop.
            PayForOrderByTokenRequestBody(
                cardHolder = cardHolder as String,
                token = token ?: throw ConstructorDefaultMarker.missingProperty("token", "cryptogram", reader),
                remember = remember!!,
                strategy = strategy as String,
                type = type as String
            )
        } else {
            // The parameter list mirrors the default-argument constructor: the five properties in
            // declaration order, an int mask and the marker type. The result is cached in
            // constructorRef after the first lookup.
            val localConstructor = constructorRef ?: PayForOrderByTokenRequestBody::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType!!,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Locals for absent keys are still null, or false for remember, and are ignored
            // because their mask bits are set; the final null fills the marker parameter.
            localConstructor.newInstance(
                cardHolder,
                token ?: throw ConstructorDefaultMarker.missingProperty("token", "cryptogram", reader),
                remember,
                strategy,
                type,
                localMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonOutputWriter, value_: PayForOrderByTokenRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written under its JSON name, so token goes out as cryptogram, matching
        // what fromJson accepts.
        writer.beginObject()
        writer.name("cardHolder")
        stringAdapter.toJson(writer, value_.cardHolder)

        writer.name("cryptogram")
        stringAdapter.toJson(writer, value_.token)

        writer.name("remember")
        booleanAdapter.toJson(writer, value_.remember)

        writer.name("strategy")
        stringAdapter.toJson(writer, value_.strategy)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.endObject()
    }

    /**
     * The capacity of 51 is exactly the length of the returned label.
     */
    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter").append('(').append("PayForOrderByTokenRequestBody").append(')')
        }
}

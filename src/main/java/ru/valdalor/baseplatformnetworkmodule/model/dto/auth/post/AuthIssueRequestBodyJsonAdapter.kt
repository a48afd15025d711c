/*
 * Reads and writes AuthIssueRequestBody as a JSON object with the keys phone, strategy, cysing and
 * visitorId. fromJson collects each known key into a local and skips unknown keys. It then builds
 * the body through the ordinary constructor, or, when strategy was absent, through Kotlin's
 * synthetic default-arguments constructor, which it finds by reflection and caches. A null phone,
 * strategy or visitorId throws, and so does a missing phone or visitorId, while cysing may be null
 * or missing. toJson always writes all four keys in the same order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.auth.post

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as AdapterSupport
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AuthIssueRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AuthIssueRequestBody>() {
    /**
     * The key order here fixes the indices that selectName returns: 0 for phone, 1 for strategy, 2
     * for cysing, 3 for visitorId, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "strategy", "cysing", "visitorId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phone")
    private val nullableCysingTokenAdapter: JsonAdapter<AuthIssueRequestBody.CysingToken?> = moshi.adapter(AuthIssueRequestBody.CysingToken::class.java, emptySet(), "cysingToken")
    /**
     * Caches the reflective constructor. Two threads may look it up at the same time, and each
     * then stores an equivalent value.
     */
    @Volatile
    private var constructorRef: Constructor<AuthIssueRequestBody>? = null
    override fun fromJson(reader: JsonReader): AuthIssueRequestBody {
        var phone: String? = null
        var strategy: String? = null
        var cysingToken: AuthIssueRequestBody.CysingToken? = null
        var visitorId: String? = null
        // Bit mask of the parameters still to be defaulted. All bits start set, and bit 1 (value
        // 2) belongs to strategy, the only parameter with a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("phone",
                            "phone", reader)
                }
                1 -> {
                    strategy = stringAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("strategy",
                            "strategy", reader)
                    // Strategy was given, so its default value is not used.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    cysingToken = nullableCysingTokenAdapter.fromJson(reader)
                }
                3 -> {
                    visitorId = stringAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("visitorId",
                            "visitorId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffd only when strategy was read, so the plain constructor can run
        // and the cast cannot fail. For example, {"phone":"1","visitorId":"v"} leaves the mask at
        // -1 and takes the other branch.
        if (mask0 == 0xfffffffd.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return AuthIssueRequestBody(
                phone = phone ?: throw AdapterSupport.missingProperty("phone", "phone", reader),
                strategy = strategy as String,
                cysingToken = cysingToken,
                visitorId = visitorId ?: throw AdapterSupport.missingProperty("visitorId", "visitorId", reader)
            )
        } else {
            // Looks up the synthetic constructor that takes the four properties, an int mask and a
            // marker, and stores it for later calls.
            val localConstructor: Constructor<AuthIssueRequestBody> = this.constructorRef ?:
                    AuthIssueRequestBody::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, AuthIssueRequestBody.CysingToken::class.java, String::class.java,
                    Integer.TYPE, AdapterSupport.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                    it }
            // Because bit 1 is still set, this constructor ignores the null strategy passed here
            // and uses "sms". The marker argument is null.
            return localConstructor.newInstance(
                phone ?: throw AdapterSupport.missingProperty("phone", "phone", reader),
                strategy,
                cysingToken,
                visitorId ?: throw AdapterSupport.missingProperty("visitorId", "visitorId", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Throws for a null body instead of writing JSON null.
     */
    override fun toJson(writer: JsonOutputWriter, value_: AuthIssueRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("strategy")
        stringAdapter.toJson(writer, value_.strategy)
        writer.name("cysing")
        nullableCysingTokenAdapter.toJson(writer, value_.cysingToken)
        writer.name("visitorId")
        stringAdapter.toJson(writer, value_.visitorId)
        writer.endObject()
    }

    /**
     * The capacity 42 is the exact length of GeneratedJsonAdapter(AuthIssueRequestBody): 21 + 20 +
     * 1 characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AuthIssueRequestBody").append(')')
    }
}

/*
 * Reads and writes SignupRequestBody as a JSON object of seven keys. It uses one string adapter
 * for the five text fields and one primitive boolean adapter for the two flags. fromJson collects
 * each key into a nullable local and rejects an explicit JSON null at once. Once the object
 * closes, it builds the body and fails on any missing required key. toJson writes all seven keys
 * in declaration order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.signup

import collections.AnnotationSetHolder
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import app.cache.CacheWriteAction

class SignupRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SignupRequestBody>() {
    /**
     * The index order here is the contract for the when branches in fromJson, from 0 for
     * customerId to 6 for issueId, so reordering or inserting a name means renumbering those
     * branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "customerId",
            "email",
            "firstName",
            "lastName",
            "isPolicyAgreed",
            "isSubscribed",
            "issueId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, AnnotationSetHolder.EMPTY, "customerId")
    /**
     * javaPrimitiveType requests the adapter for the primitive boolean, and the !! holds because
     * Boolean always has a primitive form.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, AnnotationSetHolder.EMPTY, "isPolicyAgreed")

    override fun fromJson(reader: JsonReader): SignupRequestBody {
        var customerId: String? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        // The locals start null so that an absent key can be told apart from a value; this is what
        // lets a missing isPolicyAgreed fall back to true while an explicit false stays false.
        var isPolicyAgreed: Boolean? = null
        var isSubscribed: Boolean? = null
        var issueId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null value throws the JsonDataException built by
                // unexpectedNull, even for isPolicyAgreed, which defaults only when the key is
                // missing entirely.
                0 -> customerId = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("customerId",
                        "customerId",
                        reader)
                1 -> email = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("email", "email",
                        reader)
                2 -> firstName = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("firstName",
                        "firstName",
                        reader)
                3 -> lastName = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("lastName",
                        "lastName",
                        reader)
                4 -> isPolicyAgreed = booleanAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("isPolicyAgreed",
                        "isPolicyAgreed",
                        reader)
                5 -> isSubscribed = booleanAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("isSubscribed",
                        "isSubscribed",
                        reader)
                6 -> issueId = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("issueId", "issueId",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required-field checks, so the whole object, unknown keys
        // included, is consumed before a missing property is reported.
        reader.endObject()
        // Each required key left unset throws the exception from missingProperty. Example: an
        // object with customerId c1, email e, firstName A, lastName B, isSubscribed false and
        // issueId i, but no isPolicyAgreed, yields isPolicyAgreed true and isSubscribed false;
        // dropping isSubscribed instead throws for isSubscribed.
        return SignupRequestBody(customerId = customerId ?: throw ConstructorDefaultMarker.missingProperty("customerId",
                "customerId", reader),
                email = email ?: throw ConstructorDefaultMarker.missingProperty("email", "email", reader),
                firstName = firstName ?: throw ConstructorDefaultMarker.missingProperty("firstName", "firstName",
                        reader),
                lastName = lastName ?: throw ConstructorDefaultMarker.missingProperty("lastName", "lastName",
                        reader),
                isPolicyAgreed = isPolicyAgreed ?: true,
                isSubscribed = isSubscribed ?: throw ConstructorDefaultMarker.missingProperty("isSubscribed",
                        "isSubscribed", reader),
                issueId = issueId ?: throw ConstructorDefaultMarker.missingProperty("issueId", "issueId",
                        reader))
    }

    override fun toJson(writer: JsonOutputWriter, value_: SignupRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is non-null, so all seven names are always written, including
        // isPolicyAgreed when it holds its default.
        writer.beginObject()
        writer.name("customerId")
        stringAdapter.toJson(writer, value_.customerId)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("isPolicyAgreed")
        booleanAdapter.toJson(writer, value_.isPolicyAgreed)
        writer.name("isSubscribed")
        booleanAdapter.toJson(writer, value_.isSubscribed)
        writer.name("issueId")
        stringAdapter.toJson(writer, value_.issueId)
        writer.endObject()
    }

    override fun toString(): String = CacheWriteAction.buildWithCapacity(39,"GeneratedJsonAdapter(SignupRequestBody)")
}

/*
 * Converts OAuthRequestBody to and from JSON with Moshi's streaming reader and writer. Reading
 * matches each key against a fixed options table and stores values in nullable locals. Only after
 * the closing brace does it check that all six were seen, then it builds the object. Writing emits
 * the six keys in a fixed order through one shared String adapter. Both directions reject nulls:
 * null property values while reading, and a null body while writing.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

internal class OAuthRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OAuthRequestBody>() {
    /**
     * Key order here defines the indices matched by the when branches in fromJson, with 0 for
     * partnershipId through 5 for grant_type. Reordering these strings without renumbering the
     * branches would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "partnershipId",
        "authIssueId",
        "nonAuthCustomerId",
        "client_id",
        "client_secret",
        "grant_type",
    )

    /**
     * One String adapter serves all six properties. The name passed is only the property Moshi
     * reports if it cannot supply an adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "partnershipId")

    public override fun fromJson(reader: JsonReader): OAuthRequestBody {
        var partnershipId: String? = null
        var authIssueId: String? = null
        var nonAuthCustomerId: String? = null
        var clientId: String? = null
        var clientSecret: String? = null
        var grantType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known key, or -1 for any other key. A key repeated
            // in the input overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    val exposed = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected immediately rather than treated as absent.
                    // unexpectedNull takes the Kotlin property name first and the JSON key second.
                    if (exposed == null) {
                        val fromJson = unexpectedNull("partnershipId", "partnershipId", reader)
                        throw(fromJson)
                    }
                    partnershipId = exposed
                }
                1 -> {
                    val exposed = stringAdapter.fromJson(reader)
                    if (exposed == null) {
                        val fromJson = unexpectedNull("authIssueId", "authIssueId", reader)
                        throw(fromJson)
                    }
                    authIssueId = exposed
                }
                2 -> {
                    val exposed = stringAdapter.fromJson(reader)
                    if (exposed == null) {
                        val fromJson = unexpectedNull("nonAuthCustomerId", "nonAuthCustomerId", reader)
                        throw(fromJson)
                    }
                    nonAuthCustomerId = exposed
                }
                3 -> {
                    val exposed = stringAdapter.fromJson(reader)
                    if (exposed == null) {
                        // Here the two names differ, so the error shows the property clientId and
                        // the JSON key client_id.
                        val fromJson = unexpectedNull("clientId", "client_id", reader)
                        throw(fromJson)
                    }
                    clientId = exposed
                }
                4 -> {
                    val exposed = stringAdapter.fromJson(reader)
                    if (exposed == null) {
                        val fromJson = unexpectedNull("clientSecret", "client_secret", reader)
                        throw(fromJson)
                    }
                    clientSecret = exposed
                }
                5 -> {
                    val exposed = stringAdapter.fromJson(reader)
                    if (exposed == null) {
                        val fromJson = unexpectedNull("grantType", "grant_type", reader)
                        throw(fromJson)
                    }
                    grantType = exposed
                }
                -1 -> {
                    // Unknown keys are consumed name first, then value, so extra fields in the
                    // input are ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required-field checks run only after the whole object is read, so a missing key is still
        // reported when unknown keys follow. If several are absent, the first one in declaration
        // order is the one named.
        reader.endObject()
        if (partnershipId == null) {
            val fromJson = missingProperty("partnershipId", "partnershipId", reader)
            throw(fromJson)
        }
        if (authIssueId == null) {
            val fromJson = missingProperty("authIssueId", "authIssueId", reader)
            throw(fromJson)
        }
        if (nonAuthCustomerId == null) {
            val fromJson = missingProperty("nonAuthCustomerId", "nonAuthCustomerId", reader)
            throw(fromJson)
        }
        if (clientId == null) {
            val fromJson = missingProperty("clientId", "client_id", reader)
            throw(fromJson)
        }
        if (clientSecret == null) {
            val fromJson = missingProperty("clientSecret", "client_secret", reader)
            throw(fromJson)
        }
        if (grantType == null) {
            val fromJson = missingProperty("grantType", "grant_type", reader)
            throw(fromJson)
        }
        // By this point the null checks have smart-cast every local to a non-null String.
        return OAuthRequestBody(
            partnershipId = partnershipId,
            authIssueId = authIssueId,
            nonAuthCustomerId = nonAuthCustomerId,
            clientId = clientId,
            clientSecret = clientSecret,
            grantType = grantType
        )
    }

    public override fun toJson(writer: JsonOutputWriter, value_: OAuthRequestBody?) {
        // This adapter does not accept a null body. Callers that need to write null must use the
        // nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("partnershipId")
        stringAdapter.toJson(writer, value_.partnershipId)
        writer.name("authIssueId")
        stringAdapter.toJson(writer, value_.authIssueId)
        writer.name("nonAuthCustomerId")
        stringAdapter.toJson(writer, value_.nonAuthCustomerId)
        writer.name("client_id")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("client_secret")
        stringAdapter.toJson(writer, value_.clientSecret)
        writer.name("grant_type")
        stringAdapter.toJson(writer, value_.grantType)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact output length: 21 characters for GeneratedJsonAdapter(, 16 for
     * OAuthRequestBody and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("OAuthRequestBody")
        append(')')
    }
}

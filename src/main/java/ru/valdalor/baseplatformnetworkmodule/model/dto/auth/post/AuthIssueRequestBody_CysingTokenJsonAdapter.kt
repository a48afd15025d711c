/*
 * Reads and writes AuthIssueRequestBody.CysingToken as a JSON object with one token key. fromJson
 * ignores unknown keys and throws when token is null or when no token key appears. toJson rejects
 * a null value.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.auth.post

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as AdapterSupport
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class AuthIssueRequestBody_CysingTokenJsonAdapter(moshi: Moshi) : JsonAdapter<AuthIssueRequestBody.CysingToken>() {
    /**
     * selectName returns 0 for token and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")
    override fun fromJson(reader: JsonReader): AuthIssueRequestBody.CysingToken {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the token key appears more than once, each value is read and the last one
                    // wins.
                    token = stringAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("token",
                            "token", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A token of null at this point means the key never appeared, which is reported as a
        // missing property rather than an unexpected null.
        return AuthIssueRequestBody.CysingToken(token = token ?:
                throw AdapterSupport.missingProperty("token", "token", reader))
    }

    override fun toJson(writer: JsonOutputWriter, value_: AuthIssueRequestBody.CysingToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    /**
     * The capacity 54 is 21 + 32 + 1, the exact length of the returned text.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("AuthIssueRequestBody.CysingToken").append(')')
    }
}

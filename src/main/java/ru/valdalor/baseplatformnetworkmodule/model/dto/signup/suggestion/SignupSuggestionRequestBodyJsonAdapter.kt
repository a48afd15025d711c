/*
 * Converts SignupSuggestionRequestBody to and from a JSON object that has a single issueId key.
 * The string value itself is read and written by the String adapter taken from the supplied Moshi.
 * Reading rejects a null or missing issueId, and writing rejects a null body.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.signup.suggestion

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class SignupSuggestionRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignupSuggestionRequestBody>() {
    /**
     * Position 0 in this list is the index that selectName returns for issueId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "issueId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "authIssueId")

    override fun fromJson(reader: JsonReader): SignupSuggestionRequestBody {
        var authIssueId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their values. If issueId
            // appears more than once, the last value wins.
            when (reader.selectName(this.options)) {
            0 -> authIssueId = this.stringAdapter.fromJson(reader) ?: throw
                    unexpectedNull("authIssueId", "issueId", reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // An explicit JSON null already failed in the loop through unexpectedNull. An object that
        // lacks issueId, such as {}, fails here through missingProperty.
        return SignupSuggestionRequestBody(
            authIssueId = authIssueId ?: throw missingProperty("authIssueId", "issueId", reader)
        )
    }

    override fun toJson(writer: JsonOutputWriter, value_: SignupSuggestionRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("issueId")
        this.stringAdapter.toJson(writer, value_.authIssueId)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SignupSuggestionRequestBody").append(')')
    }
}

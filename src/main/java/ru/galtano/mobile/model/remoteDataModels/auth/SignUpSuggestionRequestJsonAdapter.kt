/*
 * Moshi adapter for SignUpSuggestionRequest and its single field authIssueId. fromJson skips
 * unknown keys and keeps the last authIssueId seen. It throws when that value is JSON null or when
 * the key never appears. With no optional fields, it calls the constructor directly. toJson writes
 * an object holding only authIssueId and rejects a null value.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import app.cache.CacheWriteAction
import collections.AnnotationSetHolder
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class SignUpSuggestionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SignUpSuggestionRequest>() {
    /**
     * Index 0 is the only match selectName can return, besides -1 for unknown keys.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("authIssueId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
        AnnotationSetHolder.EMPTY, "authIssueId"
            )

    override fun toString(): String = CacheWriteAction.buildWithCapacity(
            45, "GeneratedJsonAdapter(SignUpSuggestionRequest)"
            )

    override fun fromJson(reader: JsonReader): SignUpSuggestionRequest {
        reader.beginObject()

        var authIssueId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    }
                    0 -> {
                        authIssueId =
                                    stringAdapter.fromJson(reader)
                        // Catches an explicit null; absence is checked after endObject.
                        if (authIssueId == null) {
                            throw ConstructorDefaultMarker.unexpectedNull("authIssueId", "authIssueId", reader)
                            }
                            }
                }
            }
        reader.endObject()
        // For example, {} or {"other":1} ends the loop with authIssueId still null and fails here.
        if (authIssueId == null) {
            throw ConstructorDefaultMarker.missingProperty("authIssueId", "authIssueId", reader)
             }

        return SignUpSuggestionRequest(
            authIssueId = authIssueId
            )
            }

    override fun toJson(writer: JsonOutputWriter, value_: SignUpSuggestionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

        writer.beginObject()
        writer.name("authIssueId")
        stringAdapter.toJson(writer, value_.authIssueId)
        writer.endObject()
            }
}

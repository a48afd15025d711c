/*
 * Moshi adapter for the single-field verification request. fromJson skips unknown keys and rejects
 * an object whose code is missing or null. toJson writes the value back as one code entry and
 * refuses a null value unless wrapped with nullSafe().
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class AuthIssueVerifyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AuthIssueVerifyRequest>() {
    private val options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AuthIssueVerifyRequest {
        reader.beginObject()
        var code: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here with an unexpected-null error; a missing
                    // key is caught by the check after the loop. A repeated key keeps the last
                    // value.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The class has no defaults, so the plain constructor is called directly with no mask or
        // reflection.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        } else {
            return AuthIssueVerifyRequest(code)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AuthIssueVerifyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("code")
            stringAdapter.toJson(writer, value_.code)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // Capacity 44 equals the length of the appended text.
        return buildString(44) {
            append("GeneratedJsonAdapter(AuthIssueVerifyRequest)")
        }
    }
}

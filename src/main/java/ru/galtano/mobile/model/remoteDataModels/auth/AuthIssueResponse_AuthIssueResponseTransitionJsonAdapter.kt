/*
 * Moshi adapter that reads and writes one auth-issue transition object, matching its seven JSON
 * keys by index through a prebuilt options table. fromJson collects each field into a local and
 * records in a bitmask which optional timestamps were present. It then calls the primary
 * constructor, or, when any were absent, the Kotlin default-argument constructor so those fields
 * take their declared defaults. toJson writes every field back in a fixed order. The lazily cached
 * constructor is the only mutable state.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException
import java.lang.reflect.Constructor

class AuthIssueResponse_AuthIssueResponseTransitionJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthIssueResponse.AuthIssueResponseTransition>() {
    /**
     * The order of these names fixes the indices selectName returns below, so reordering requires
     * renumbering the when branches and the mask bits.
     */
    private val options = JsonReader.Options.of(
        "serialNumber", "status", "tokenExpiredAt", "verifiedAt", "expiredAt",
        "registeredAt", "authorizedAt"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "serialNumber"
    )

    /**
     * Used for the five optional timestamps, where a JSON null is kept as null instead of being
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tokenExpiredAt"
    )

    /**
     * Filled on the first reflective construction and reused afterwards. A race on first use only
     * makes both threads store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AuthIssueResponse.AuthIssueResponseTransition>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AuthIssueResponse.AuthIssueResponseTransition {
        reader.beginObject()
        // Starts with all bits set; bit i is cleared when constructor parameter i is read, and a
        // still-set bit later tells the default constructor to use that parameter's default.
        var mask0 = -1
        var serialNumber: String? = null
        var _status: String? = null
        var tokenExpiredAt: String? = null
        var verifiedAt: String? = null
        var expiredAt: String? = null
        var registeredAt: String? = null
        var authorizedAt: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its value
                    // are skipped, and extra keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    serialNumber = stringAdapter.fromJson(reader)
                    // A present but JSON-null value fails here; an absent key is caught after the
                    // loop instead. A repeated key keeps the last value.
                    if (serialNumber == null) {
                        throw Util.unexpectedNull("serialNumber", "serialNumber", reader)
                    }
                }

                1 -> {
                    _status = stringAdapter.fromJson(reader)
                    if (_status == null) {
                        throw Util.unexpectedNull("_status", "status", reader)
                    }
                }

                2 -> {
                    tokenExpiredAt = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2 (value 4); the next branches clear bits 3 to 6 the same way.
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    verifiedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    expiredAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    registeredAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    authorizedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // -125 is -1 with bits 2 to 6 cleared (4+8+16+32+64 = 124), meaning all five optional keys
        // appeared. For example, JSON with only serialNumber, status and verifiedAt leaves mask0
        // at -9 and goes to the reflective branch.
        if (mask0 == -125) {
            if (serialNumber == null) {
                throw Util.missingProperty("serialNumber", "serialNumber", reader)
            } else if (_status == null) {
                throw Util.missingProperty("_status", "status", reader)
            } else {
                return AuthIssueResponse.AuthIssueResponseTransition(
                    serialNumber, _status, tokenExpiredAt,
                    verifiedAt, expiredAt, registeredAt, authorizedAt
                )
            }
        } else {
            var constructor = this.constructorRef
            if (constructor == null) {
                // Mirrors Kotlin's synthetic default-argument constructor: the seven fields, the
                // int mask, then the marker type.
                val parameterTypes = arrayOf<Class<*>?>(
                    String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructor = AuthIssueResponse.AuthIssueResponseTransition::class.java
                    .getDeclaredConstructor(*parameterTypes)
                this.constructorRef = constructor
            }

            // Neither required field has a default, so an absent one must fail before reaching the
            // constructor.
            if (serialNumber == null)
                throw Util.missingProperty("serialNumber", "serialNumber", reader)
            else if (_status == null)
                throw Util.missingProperty("_status", "status", reader)

            // Set bits in mask0 make the constructor use the declared default for those
            // timestamps; the trailing null fills the marker slot.
            val result: AuthIssueResponse.AuthIssueResponseTransition = constructor.newInstance(
                serialNumber, _status, tokenExpiredAt, verifiedAt, expiredAt,
                registeredAt, authorizedAt, mask0, null
            )
            return result
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AuthIssueResponse.AuthIssueResponseTransition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Whether null timestamps produce a key in the output depends on the writer's
            // null-serialization setting.
            writer.beginObject()
            writer.name("serialNumber")
            stringAdapter.toJson(writer, value_.serialNumber)
            writer.name("status")
            stringAdapter.toJson(writer, value_._status)
            writer.name("tokenExpiredAt")
            nullableStringAdapter.toJson(writer, value_.tokenExpiredAt)
            writer.name("verifiedAt")
            nullableStringAdapter.toJson(writer, value_.verifiedAt)
            writer.name("expiredAt")
            nullableStringAdapter.toJson(writer, value_.expiredAt)
            writer.name("registeredAt")
            nullableStringAdapter.toJson(writer, value_.registeredAt)
            writer.name("authorizedAt")
            nullableStringAdapter.toJson(writer, value_.authorizedAt)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // Capacity 67 equals the length of the appended text.
        return buildString(67) {
            append("GeneratedJsonAdapter(AuthIssueResponse.AuthIssueResponseTransition)")
        }
    }
}

/*
 * Converts CreateCertificateOrderRequestBody.Analytics.GoogleAnalytics to and from a JSON object
 * with a single recognised key, clientId, which is read and written through Moshi's nullable
 * String adapter. fromJson ignores all other keys and tracks in a one-bit mask whether clientId
 * appeared. That mask selects the plain constructor or a reflectively found defaults constructor,
 * which is kept in a Volatile field for reuse.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.eps

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class CreateCertificateOrderRequestBody_Analytics_GoogleAnalyticsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateCertificateOrderRequestBody.Analytics.GoogleAnalytics>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "clientId",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "clientId",
        )

    /**
     * Set the first time clientId is missing. If two threads race, both store equivalent
     * constructors, so either result is usable.
     */
    @Volatile
    private var constructorRef:
        Constructor<CreateCertificateOrderRequestBody.Analytics.GoogleAnalytics>? = null

    override fun fromJson(reader: JsonReader): CreateCertificateOrderRequestBody.Analytics.GoogleAnalytics {
        reader.beginObject()

        var clientId: String? = null
        // Bit 1 stands for clientId and stays set until the key is read.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    clientId = nullableStringAdapter.fromJson(reader)
                    // An explicit "clientId": null still clears the bit, so the plain constructor
                    // receives null.
                    mask = mask and 1.inv()
                }
            }
        }

        reader.endObject()

        // The field was read: the primary constructor can be used; otherwise the
        // defaults constructor fills it in.
        if (mask == -2) {
            return CreateCertificateOrderRequestBody.Analytics.GoogleAnalytics(
                clientId = clientId,
            )
        } else {
            // Example: {"id":"a"} has no clientId, so mask stays -1 and the defaults constructor
            // gives clientId its declared default, null.
            val localConstructor =
                constructorRef
                    ?: run {
                        val constructor =
                            CreateCertificateOrderRequestBody.Analytics.GoogleAnalytics::class
                                .java
                                .getDeclaredConstructor(
                                    String::class.java,
                                    Int::class.javaPrimitiveType,
                                    DefaultConstructorMarker::class.java,
                                )
                        constructorRef = constructor
                        constructor
                    }
            // The trailing null fills the DefaultConstructorMarker parameter.
            return localConstructor.newInstance(
                clientId,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonOutputWriter,
        value_: CreateCertificateOrderRequestBody.Analytics.GoogleAnalytics?,
    ) {
        // A null value is refused here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("clientId")
        // A null clientId reaches the String adapter as null; the writer's serializeNulls setting
        // decides whether the pair is emitted.
        nullableStringAdapter.toJson(writer, value_.clientId)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(81) {
            append("GeneratedJsonAdapter(CreateCertificateOrderRequestBody.Analytics.GoogleAnalytics)")
        }
}

/*
 * Converts CreateCertificateOrderRequestBody.Analytics to and from a JSON object whose only
 * recognised key is googleAnalytics, and delegates that value to the GoogleAnalytics adapter
 * obtained from Moshi. fromJson skips every other key and uses a one-bit mask to choose between
 * the plain constructor and a cached reflective defaults constructor. toJson always writes the
 * single key.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.eps

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class CreateCertificateOrderRequestBody_AnalyticsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateCertificateOrderRequestBody.Analytics>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "googleAnalytics",
        )

    /**
     * Resolved when this adapter is built, so Moshi must already be able to supply a
     * GoogleAnalytics adapter at construction time or the lookup throws.
     */
    private val nullableGoogleAnalyticsAdapter:
        JsonAdapter<CreateCertificateOrderRequestBody.Analytics.GoogleAnalytics?> =
        moshi.adapter<CreateCertificateOrderRequestBody.Analytics.GoogleAnalytics?>(
            CreateCertificateOrderRequestBody.Analytics.GoogleAnalytics::class.java,
            emptySet(),
            "googleAnalytics",
        )

    /**
     * Filled on first use by the defaults path. Volatile makes the stored constructor visible
     * across threads; if two threads race, both store equivalent constructors.
     */
    @Volatile
    private var constructorRef: Constructor<CreateCertificateOrderRequestBody.Analytics>? = null

    override fun fromJson(reader: JsonReader): CreateCertificateOrderRequestBody.Analytics {
        reader.beginObject()

        var googleAnalytics: CreateCertificateOrderRequestBody.Analytics.GoogleAnalytics? = null
        // Bit 1 stands for googleAnalytics; a mask of -1 means the key has not been seen.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are not consumed by selectName, so the name and value are both
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    googleAnalytics = nullableGoogleAnalyticsAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }

        reader.endObject()

        // The field was read: the primary constructor can be used; otherwise the
        // defaults constructor fills it in.
        if (mask == -2) {
            return CreateCertificateOrderRequestBody.Analytics(
                googleAnalytics = googleAnalytics,
            )
        } else {
            // Example: {} or {"other":1} leaves mask -1, so the defaults constructor runs with bit
            // 1 set and googleAnalytics becomes its declared default, null.
            val localConstructor =
                constructorRef
                    ?: run {
                        val constructor =
                            CreateCertificateOrderRequestBody.Analytics::class.java
                                .getDeclaredConstructor(
                                    CreateCertificateOrderRequestBody.Analytics.GoogleAnalytics::class.java,
                                    Int::class.javaPrimitiveType,
                                    DefaultConstructorMarker::class.java,
                                )
                        constructorRef = constructor
                        constructor
                    }
            // The trailing null fills the DefaultConstructorMarker parameter.
            return localConstructor.newInstance(
                googleAnalytics,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonOutputWriter,
        value_: CreateCertificateOrderRequestBody.Analytics?,
    ) {
        // A null Analytics throws here; callers needing null output must use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("googleAnalytics")
        // A null googleAnalytics is handed to the nullable adapter; whether the pair is kept
        // depends on the writer's serializeNulls setting.
        nullableGoogleAnalyticsAdapter.toJson(writer, value_.googleAnalytics)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(65) {
            append("GeneratedJsonAdapter(CreateCertificateOrderRequestBody.Analytics)")
        }
}

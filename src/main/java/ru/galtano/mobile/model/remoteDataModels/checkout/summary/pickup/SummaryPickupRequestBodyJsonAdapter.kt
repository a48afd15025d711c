/*
 * Reads and writes SummaryPickupRequestBody as JSON, handing each property to its own adapter,
 * which it gets from Moshi once at construction. While parsing, fromJson records in a bitmask
 * whether the defaulted recommendation field was seen. If it was seen, fromJson calls the ordinary
 * constructor. If not, it calls the Kotlin synthetic default constructor, whose lookup is cached
 * in a volatile field.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary.pickup

import collections.AnnotationSetHolder

import com.squareup.moshi.JsonWriter as JsonOutputWriter

import app.cache.CacheWriteAction

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.common.Recommendations

class SummaryPickupRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SummaryPickupRequestBody>() {
    /**
     * selectName returns the position of a key in this list (0 for from, 1 for stage, 2 for
     * recommendation), or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "stage", "recommendation")

    private val checkoutFromAdapter: JsonAdapter<CheckoutFrom> =
        moshi.adapter(CheckoutFrom::class.java, AnnotationSetHolder.INSTANCE, "from")

    private val stageAdapter: JsonAdapter<SummaryPickupRequestBody.Stage> =
        moshi.adapter(SummaryPickupRequestBody.Stage::class.java, AnnotationSetHolder.INSTANCE, "stage")

    private val recommendationsAdapter: JsonAdapter<Recommendations> =
        moshi.adapter(Recommendations::class.java, AnnotationSetHolder.INSTANCE, "recommendation")

    /**
     * The reflective lookup is filled in on first use and then reused; concurrent first calls at
     * worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SummaryPickupRequestBody>? = null

    override fun fromJson(reader: JsonReader): SummaryPickupRequestBody {
        var from: CheckoutFrom? = null
        var stage: SummaryPickupRequestBody.Stage? = null
        var recommendation: Recommendations? = null
        // Each bit stands for one constructor parameter, and a set bit asks the synthetic
        // constructor to use that parameter's default; starting at -1 marks every default as
        // unused until proven otherwise.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra server fields do not
                    // fail parsing; a repeated known key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    from = checkoutFromAdapter.fromJson(reader)
                        ?: throw ConstructorDefaultMarker.unexpectedNull("from", "from", reader)
                }
                1 -> {
                    stage = stageAdapter.fromJson(reader)
                        ?: throw ConstructorDefaultMarker.unexpectedNull("stage", "stage", reader)
                }
                2 -> {
                    recommendation = recommendationsAdapter.fromJson(reader)
                        ?: throw ConstructorDefaultMarker.unexpectedNull("recommendation", "recommendation", reader)
                    // Clears bit 2 (value 4), the position of recommendation: -1 and 0xfffffffb
                    // gives -5.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()

        // -5 means every parameter with a default was read, so the plain constructor is enough
        return if (mask0 == -5)
            // The mask is -5 only when recommendation was read, so the cast cannot meet null here.
            SummaryPickupRequestBody(
                from = from ?: throw ConstructorDefaultMarker.missingProperty("from", "from", reader),
                stage = stage ?: throw ConstructorDefaultMarker.missingProperty("stage", "stage", reader),
                recommendation = recommendation as Recommendations,
            )
        else {
            // Matches the synthetic constructor's signature: the three properties, then the Int
            // mask, then the default-constructor marker type.
            val localConstructor: Constructor<SummaryPickupRequestBody> =
                constructorRef
                    ?: SummaryPickupRequestBody::class.java.getDeclaredConstructor(
                        CheckoutFrom::class.java,
                        SummaryPickupRequestBody.Stage::class.java,
                        Recommendations::class.java,
                        Int::class.javaPrimitiveType,
                        ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
                    )
                        .apply { constructorRef = this }

            // With recommendation absent, the mask stays -1, so bit 2 is set and the constructor
            // substitutes the default; the null recommendation argument is ignored. A missing from
            // or stage still throws.
            localConstructor.newInstance(
                from ?: throw ConstructorDefaultMarker.missingProperty("from", "from", reader),
                stage ?: throw ConstructorDefaultMarker.missingProperty("stage", "stage", reader),
                recommendation,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes the properties in a fixed order (from, stage, recommendation) and always includes
     * recommendation, even when it holds the default.
     */
    override fun toJson(
        writer: JsonOutputWriter,
        value_: SummaryPickupRequestBody?,
    ) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("from")
            checkoutFromAdapter.toJson(writer, value_.from)
            writer.name("stage")
            stageAdapter.toJson(writer, value_.stage)
            writer.name("recommendation")
            recommendationsAdapter.toJson(writer, value_.recommendation)
            writer.endObject()
        } else {
            // A null top-level value is rejected; callers that need null output must wrap the
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    /**
     * 46 is the exact length of the label string.
     */
    override fun toString(): String =
        CacheWriteAction.buildWithCapacity(46, "GeneratedJsonAdapter(SummaryPickupRequestBody)")
}

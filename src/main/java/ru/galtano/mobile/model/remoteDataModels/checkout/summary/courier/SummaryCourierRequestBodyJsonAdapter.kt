/*
 * Converts SummaryCourierRequestBody to and from a JSON object with Moshi, handing each field's
 * value to a child adapter taken from the supplied Moshi at construction. Reading collects the
 * three fields and records in a bit mask whether recommendation was seen. If it was seen, the
 * ordinary constructor is called. If it was absent, a Kotlin default-argument constructor is
 * looked up by reflection, cached and called. Writing always emits all three keys in the same
 * order.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary.courier

import app.cache.CacheWriteAction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.common.Recommendations

class SummaryCourierRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SummaryCourierRequestBody>() {

    /**
     * The index of each name here is the branch number in fromJson, so reordering these names
     * requires renumbering the branches and the mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "stage", "recommendation")

    private val checkoutFromAdapter: JsonAdapter<CheckoutFrom> =
        moshi.adapter(CheckoutFrom::class.java, emptySet(), "from")

    private val stageAdapter: JsonAdapter<SummaryCourierRequestBody.Stage> =
        moshi.adapter(SummaryCourierRequestBody.Stage::class.java, emptySet(), "stage")

    private val recommendationsAdapter: JsonAdapter<Recommendations> =
        moshi.adapter(Recommendations::class.java, emptySet(), "recommendation")

    @Volatile
    private var constructorRef: Constructor<SummaryCourierRequestBody>? = null

    override fun fromJson(reader: JsonReader): SummaryCourierRequestBody {
        var from: CheckoutFrom? = null
        var stage: SummaryCourierRequestBody.Stage? = null
        var recommendation: Recommendations? = null

        // A set bit i means parameter i takes its default, and -1 starts with every bit set.
        // Reading recommendation clears bit 2 (value 4): -1 and ~4 gives -5.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws here at once, while an absent key is reported
                    // only after the loop.
                    from = checkoutFromAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "from", "from", reader
                    )
                }

                1 -> {
                    stage = stageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "stage", "stage", reader
                    )
                }

                2 -> {
                    recommendation =
                        recommendationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "recommendation", "recommendation", reader
                        )
                    // chain mask (только для recommendation)
                    mask = mask and -5
                }
            }
        }
        reader.endObject()

        // A mask of -5 means recommendation was read, so the cast cannot fail and no default is
        // needed. from and stage are still checked for absence.
        if (mask == -5) {
            return SummaryCourierRequestBody(
                from = from ?: throw Util.missingProperty("from", "from", reader),
                stage = stage ?: throw Util.missingProperty("stage", "stage", reader),
                recommendation = recommendation as Recommendations
            )
        }

        // Reached only when recommendation was absent. The synthetic constructor takes the three
        // values, an int mask and a marker, and its lookup runs once and is then reused.
        val localConstructor = constructorRef ?: run {
            val ctor = SummaryCourierRequestBody::class.java.getDeclaredConstructor(
                CheckoutFrom::class.java,
                SummaryCourierRequestBody.Stage::class.java,
                Recommendations::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = ctor
            ctor
        }

        // With mask -1, recommendation is passed as null and the constructor substitutes
        // Recommendations(). The bits for from and stage have no effect because those parameters
        // have no defaults. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            from ?: throw Util.missingProperty("from", "from", reader),
            stage ?: throw Util.missingProperty("stage", "stage", reader),
            recommendation,
            mask,
            null
        )
    }

    /**
     * A null value is refused, and callers needing null output must wrap this adapter with
     * nullSafe(). A default recommendation is still written, since every key is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: SummaryCourierRequestBody?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("from")
        checkoutFromAdapter.toJson(writer, value_.from)

        writer.name("stage")
        stageAdapter.toJson(writer, value_.stage)

        writer.name("recommendation")
        recommendationsAdapter.toJson(writer, value_.recommendation)
        writer.endObject()
    }

    override fun toString(): String {
        return CacheWriteAction.buildWithCapacity(47, "GeneratedJsonAdapter(SummaryCourierRequestBody)")
    }
}

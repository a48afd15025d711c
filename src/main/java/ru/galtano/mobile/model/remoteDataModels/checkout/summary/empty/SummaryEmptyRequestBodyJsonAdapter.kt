/*
 * Converts SummaryEmptyRequestBody to and from JSON by matching the three top-level keys, handing
 * each value to the Moshi adapter for its type and then building the object. from and stage are
 * required, while recommendation may be absent. A bitmask records whether recommendation was seen,
 * so its Kotlin default can be applied through the constructor that takes a mask. Writing emits
 * all three keys in the fixed order from, stage, recommendation.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary.empty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.common.Recommendations

class SummaryEmptyRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SummaryEmptyRequestBody>() {

    /**
     * The order of names here is the index that selectName returns, and it must match the when
     * branches in fromJson: 0 is from, 1 is stage, 2 is recommendation.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("from", "stage", "recommendation")

    private val checkoutFromAdapter: JsonAdapter<CheckoutFrom> =
        moshi.adapter(CheckoutFrom::class.java, emptySet(), "from")

    private val stageAdapter: JsonAdapter<SummaryEmptyRequestBody.Stage> =
        moshi.adapter(SummaryEmptyRequestBody.Stage::class.java, emptySet(), "stage")

    private val recommendationsAdapter: JsonAdapter<Recommendations> =
        moshi.adapter(Recommendations::class.java, emptySet(), "recommendation")

    @Volatile
    private var constructorRef: Constructor<SummaryEmptyRequestBody>? = null

    override fun fromJson(reader: JsonReader): SummaryEmptyRequestBody {
        var from: CheckoutFrom? = null
        var stage: SummaryEmptyRequestBody.Stage? = null
        var recommendation: Recommendations? = null
        // All bits start set, meaning every defaultable parameter still uses its default. Bit 2
        // (value 4) belongs to recommendation, the third constructor parameter.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for any key not in options, so both the name and the
                    // value are skipped and extra keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a key fails at once with unexpectedNull, while a
                    // missing required key fails only after the loop with missingProperty. A
                    // repeated key overwrites the earlier value.
                    from = checkoutFromAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "from",
                            "from",
                            reader
                        )
                }

                1 -> {
                    stage = stageAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "stage",
                            "stage",
                            reader
                        )
                }

                2 -> {
                    recommendation = recommendationsAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "recommendation",
                            "recommendation",
                            reader
                        )
                    // Clear the default-argument bit: recommendation was supplied
                    mask = mask and -5
                }
            }
        }
        reader.endObject()

        // Example: with recommendation present, -1 and -5 gives -5, so the plain constructor runs
        // and the cast cannot fail. Without recommendation the mask stays -1 and this branch is
        // skipped.
        if (mask == -5) {
            return SummaryEmptyRequestBody(
                from = from ?: throw missingProperty("from", "from", reader),
                stage = stage ?: throw missingProperty("stage", "stage", reader),
                recommendation = recommendation as Recommendations
            )
        }

        // Missing recommendation: use the synthetic constructor so its default value applies
        val ctor =
            constructorRef ?: SummaryEmptyRequestBody::class.java.getDeclaredConstructor(
                CheckoutFrom::class.java,
                SummaryEmptyRequestBody.Stage::class.java,
                Recommendations::class.java,
                Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // When recommendation is absent it is passed as null, and the set mask bit makes the
        // constructor use Recommendations() instead. The trailing null fills the marker parameter.
        return ctor.newInstance(
            from ?: throw missingProperty("from", "from", reader),
            stage ?: throw missingProperty("stage", "stage", reader),
            recommendation,
            mask,
            null
        )
    }

    /**
     * Each property is written through its own adapter in a fixed order. A null value is refused,
     * so a nullable body has to go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SummaryEmptyRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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

    /**
     * A capacity of 45 equals the length of the appended text: 21 characters before the class
     * name, 23 for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(45).apply { append("GeneratedJsonAdapter(SummaryEmptyRequestBody)") }
            .toString()
}

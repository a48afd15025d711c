/*
 * Converts CreateCertificateOrderRequestBody to and from JSON with six keys. amount, design and
 * quantity share one nullable Int adapter; analytics and location go to the nested types' adapters
 * from Moshi; congratulation uses a String adapter requested with the SerializeNullField
 * qualifier. fromJson fills locals in any key order, records the keys it sees in a six-bit mask,
 * and builds the object either directly or through the cached reflective defaults constructor.
 * toJson writes the six keys in declaration order.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.eps

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

class CreateCertificateOrderRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateCertificateOrderRequestBody>() {
    /**
     * selectName returns the position of a name in this list, which matches branches 0 to 5 and
     * bits 1 to 32 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "amount",
            "analytics",
            "congratulation",
            "design",
            "location",
            "quantity",
        )

    /**
     * One instance serves amount, design and quantity because their type and qualifiers match. The
     * field name passed here only appears in Moshi's error messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "amount",
        )

    private val nullableAnalyticsAdapter: JsonAdapter<CreateCertificateOrderRequestBody.Analytics?> =
        moshi.adapter<CreateCertificateOrderRequestBody.Analytics?>(
            CreateCertificateOrderRequestBody.Analytics::class.java,
            emptySet(),
            "analytics",
        )

    /**
     * Because the qualifier set holds SerializeNullField, Moshi looks up the adapter registered
     * for that qualifier rather than the plain String adapter. Both reading and writing of
     * congratulation go through it.
     */
    private val nullableStringAtSerializeNullFieldAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            setOf(SerializeNullField()),
            "congratulation",
        )

    private val nullableLocationAdapter: JsonAdapter<CreateCertificateOrderRequestBody.Location?> =
        moshi.adapter<CreateCertificateOrderRequestBody.Location?>(
            CreateCertificateOrderRequestBody.Location::class.java,
            emptySet(),
            "location",
        )

    /**
     * Filled the first time a key is missing and reused after that. Volatile makes the stored
     * constructor visible across threads; if two threads race, both store equivalent constructors.
     */
    @Volatile
    private var constructorRef: Constructor<CreateCertificateOrderRequestBody>? = null

    override fun fromJson(reader: JsonReader): CreateCertificateOrderRequestBody {
        reader.beginObject()

        var amount: Int? = null
        var analytics: CreateCertificateOrderRequestBody.Analytics? = null
        var congratulation: String? = null
        var design: Int? = null
        var location: CreateCertificateOrderRequestBody.Location? = null
        var quantity: Int? = null
        // Bits 1, 2, 4, 8, 16 and 32 stand for amount, analytics, congratulation, design, location
        // and quantity. Each bit starts set and is cleared when its key is read.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName consumes nothing on -1, so the name and its value are skipped
                    // together.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    amount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    analytics = nullableAnalyticsAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    congratulation = nullableStringAtSerializeNullFieldAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    design = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    location = nullableLocationAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }

        reader.endObject()

        // Every field was read: the primary constructor can be used; otherwise the
        // defaults constructor fills in the missing ones.
        if (mask == -64) {
            // -64 is ~63, so this path runs only when all six keys were present, even if some of
            // them held null.
            return CreateCertificateOrderRequestBody(
                amount = amount,
                analytics = analytics,
                congratulation = congratulation,
                design = design,
                location = location,
                quantity = quantity,
            )
        } else {
            // Example: {"amount":500,"quantity":2} clears bits 1 and 32, leaving mask -34. The
            // defaults constructor then gives analytics, congratulation, design and location their
            // declared null defaults.
            val localConstructor =
                constructorRef
                    ?: run {
                        // The parameter list mirrors the six properties in order, followed by the
                        // mask int and the marker. If it does not match the class's synthetic
                        // constructor, getDeclaredConstructor throws NoSuchMethodException.
                        val constructor =
                            CreateCertificateOrderRequestBody::class.java.getDeclaredConstructor(
                                Int::class.javaObjectType,
                                CreateCertificateOrderRequestBody.Analytics::class.java,
                                String::class.java,
                                Int::class.javaObjectType,
                                CreateCertificateOrderRequestBody.Location::class.java,
                                Int::class.javaObjectType,
                                Int::class.javaPrimitiveType,
                                DefaultConstructorMarker::class.java,
                            )
                        constructorRef = constructor
                        constructor
                    }
            // The trailing null fills the DefaultConstructorMarker parameter.
            return localConstructor.newInstance(
                amount,
                analytics,
                congratulation,
                design,
                location,
                quantity,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonOutputWriter,
        value_: CreateCertificateOrderRequestBody?,
    ) {
        // A null body throws here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Null property values are passed to the nullable adapters. With a writer that does not
        // serialize nulls, Moshi drops such a name and value pair.
        writer.name("amount")
        nullableIntAdapter.toJson(writer, value_.amount)

        writer.name("analytics")
        nullableAnalyticsAdapter.toJson(writer, value_.analytics)

        writer.name("congratulation")
        // Written through the qualified adapter, so how a null congratulation is emitted is
        // decided by that adapter together with the writer.
        nullableStringAtSerializeNullFieldAdapter.toJson(writer, value_.congratulation)

        writer.name("design")
        nullableIntAdapter.toJson(writer, value_.design)

        writer.name("location")
        nullableLocationAdapter.toJson(writer, value_.location)

        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(55) {
            append("GeneratedJsonAdapter(CreateCertificateOrderRequestBody)")
        }
}

/*
 * Reads and writes DeliveryTariffByGroupsRequestBody.Payment, whose paySystemId has a default in
 * the class. While parsing, a bit mask records whether the key appeared. If it did, the plain
 * constructor is called; if not, Kotlin's synthetic defaults constructor is found by reflection,
 * cached and called.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.delivery

import collections.AnnotationSetHolder
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import app.cache.CacheWriteAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class DeliveryTariffByGroupsRequestBody_PaymentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryTariffByGroupsRequestBody.Payment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paySystemId")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, AnnotationSetHolder.EMPTY, "paySystemId")

    /**
     * Volatile, so a constructor cached by one thread is seen by others; until one is stored, each
     * read that needs the default looks it up again.
     */
    @Volatile
    private var constructorRef: Constructor<DeliveryTariffByGroupsRequestBody.Payment>? = null

    override fun fromJson(reader: JsonReader): DeliveryTariffByGroupsRequestBody.Payment {
        var paySystemId: Int? = null
        // -1 sets every bit; bit 0 stands for paySystemId and stays set, meaning "use the
        // default", until the key is read.
        var localMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is kept as null and still clears the bit, so it never
                    // turns into the default.
                    paySystemId = nullableIntAdapter.fromJson(reader)
                    // поле прочитано — значение по умолчанию не нужно
                    localMask = localMask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // A mask of 0xfffffffe means bit 0 was cleared, i.e. the key was present, so the value
        // read, possibly null, goes to the ordinary constructor.
        if (localMask == 0xfffffffe.toInt()) {
            return DeliveryTariffByGroupsRequestBody.Payment(
                paySystemId = paySystemId,
            )
        }
        // поле отсутствовало — конструктор со значениями по умолчанию
        val localConstructor = this.constructorRef
            ?: DeliveryTariffByGroupsRequestBody.Payment::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask is still -1 here, so the synthetic constructor sees bit 0 set and substitutes
        // the default; e.g. {} yields paySystemId 31. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(paySystemId, localMask, null)
    }

    override fun toJson(writer: JsonOutputWriter, value_: DeliveryTariffByGroupsRequestBody.Payment?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("paySystemId")
        nullableIntAdapter.toJson(writer, value_.paySystemId)
        writer.endObject()
    }

    override fun toString(): String = CacheWriteAction.buildWithCapacity(
        63,
        "GeneratedJsonAdapter(DeliveryTariffByGroupsRequestBody.Payment)",
    )
}

/*
 * Maps a JSON object with the optional keys success and acvForm to PayForOrderDto and back.
 * fromJson clears one mask bit per key it sees. It uses the plain constructor only when both keys
 * appeared; otherwise a cached reflective default-argument constructor applies the class's null
 * defaults. toJson always writes both keys through the nullable delegate adapters.
 */
package ru.galtano.mobile.model.remoteDataModels.payment

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PayForOrderDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PayForOrderDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "success",
            "acvForm",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "acvForm")

    @Volatile
    private var constructorRef: Constructor<PayForOrderDto>? = null

    override fun fromJson(reader: JsonReader): PayForOrderDto {
        // Bit 0x01 tracks success and 0x02 tracks acvForm; a mask still at -1 means neither key
        // was in the object.
        var localMask = -1
        reader.beginObject()
        var success: Boolean? = null
        var acvForm: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, but the result is the same null
                    // the default would give.
                    success = nullableBooleanAdapter.fromJson(reader)
                    localMask = localMask and 0x0001.inv()
                }
                1 -> {
                    acvForm = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0x0002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared. Example: {"success":true} leaves
        // 0xfffffffe, so the reflective constructor fills acvForm with its default null.
        return if (localMask == 0xfffffffc.toInt()) {
            // Non-reflection constructor invocation.
            PayForOrderDto(
                success = success,
                acvForm = acvForm,
            )
        } else {
            // Reflection constructor invocation, so that defaults apply to absent properties.
            @Suppress("LocalVariableName", "UNCHECKED_CAST")
            val localConstructor = constructorRef ?: PayForOrderDto::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType!!, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

            // The mask tells the default-argument constructor which passed values to ignore in
            // favour of defaults; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                success,
                acvForm,
                localMask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonOutputWriter, value_: PayForOrderDto?) {
        // A null top-level value is rejected; callers that need null output must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)

        writer.name("acvForm")
        nullableStringAdapter.toJson(writer, value_.acvForm)
        writer.endObject()
    }

    /**
     * The capacity of 36 is the exact length of the label.
     */
    override fun toString(): String =
        buildString(36) { append("GeneratedJsonAdapter").append('(').append("PayForOrderDto").append(')') }
}

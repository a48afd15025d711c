/*
 * Reads and writes the response JSON, where success may be null or absent. fromJson either calls
 * the primary constructor directly or, when a default is needed, calls the synthetic defaults
 * constructor through reflection. That constructor is looked up once and kept in a volatile field
 * that later calls share.
 */
package ru.galtano.mobile.model.remoteDataModels.notifications

import collections.AnnotationSetHolder
import app.cache.CacheWriteAction
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PutRemoteNotificationSettingResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PutRemoteNotificationSettingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, AnnotationSetHolder.noAnnotations, "success")
    /**
     * Volatile makes a constructor cached by one thread visible to the others. Threads that race
     * may each look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<PutRemoteNotificationSettingResponse>? = null
    override fun fromJson(reader: JsonReader): PutRemoteNotificationSettingResponse {
        var success: Boolean? = null
        reader.beginObject()
        // Bit 0 is cleared once "success" has been read; otherwise the defaults constructor is used.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted and stored as null, so {"success":null} still counts
                    // as read.
                    success = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // With {"success":true}, bit 0 is cleared, mask0 equals 0xfffffffe and the direct call
        // runs. With {}, mask0 stays -1 and the reflective path follows.
        if (mask0 == 0xfffffffe.toInt()) {
            return PutRemoteNotificationSettingResponse(
                success = success
            )
        }
        val localConstructor: Constructor<PutRemoteNotificationSettingResponse> =
            this.constructorRef ?: PutRemoteNotificationSettingResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments are the value, the mask telling which parameters take their defaults, and
        // null for the marker parameter.
        return localConstructor.newInstance(
            success,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonOutputWriter, value_: PutRemoteNotificationSettingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    override fun toString(): String = CacheWriteAction.buildWithCapacity(58,
    "GeneratedJsonAdapter(PutRemoteNotificationSettingResponse)")
}

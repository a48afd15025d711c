/*
 * Converts Subscription to and from JSON with the fields channel and isSubscribed, using Moshi's
 * String and primitive Boolean adapters. fromJson accepts the keys in any order, ignores unknown
 * ones, and throws if either field is null or absent. toJson writes channel, then isSubscribed,
 * and throws on a null value.
 */
package ru.galtano.mobile.model.remoteDataModels.notifications

import collections.AnnotationSetHolder
import app.cache.CacheWriteAction
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import ru.galtano.mobile.model.remoteDataModels.notifications.PutRemoteNotificationSettingRequestBody.Subscription

class PutRemoteNotificationSettingRequestBody_SubscriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Subscription>() {
    /**
     * selectName returns 0 for "channel", 1 for "isSubscribed" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel", "isSubscribed")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
    AnnotationSetHolder.noAnnotations, "channel")
    /**
     * The primitive boolean class is requested because isSubscribed is a non-null Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
    AnnotationSetHolder.noAnnotations, "isSubscribed")
    override fun fromJson(reader: JsonReader): Subscription {
        reader.beginObject()
        var channel: String? = null
        // Both locals start null so the final check can tell an absent key from a present one, and
        // a repeated key simply overwrites the earlier value.
        var isSubscribed: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> channel = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("channel",
                        "channel", reader)

                1 -> isSubscribed = booleanAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull(
                        "isSubscribed", "isSubscribed", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // channel is checked before isSubscribed, so for {} the reported missing property is
        // channel, and for {"channel":"A"} it is isSubscribed.
        return Subscription(channel = channel ?: throw ConstructorDefaultMarker.missingProperty("channel", "channel",
              reader), isSubscribed = isSubscribed ?: throw ConstructorDefaultMarker.missingProperty("isSubscribed",
              "isSubscribed", reader))
    }

    override fun toJson(writer: JsonOutputWriter, value_: Subscription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        stringAdapter.toJson(writer, value_.channel)
        writer.name("isSubscribed")
        booleanAdapter.toJson(writer, value_.isSubscribed)
        writer.endObject()
    }

    override fun toString(): String = CacheWriteAction.buildWithCapacity(74,
    "GeneratedJsonAdapter(PutRemoteNotificationSettingRequestBody.Subscription)")
}

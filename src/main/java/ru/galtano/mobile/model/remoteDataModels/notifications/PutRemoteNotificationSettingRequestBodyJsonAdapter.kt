/*
 * Reads and writes the request body by hand and hands the nested object to the adapter Moshi
 * supplies for Subscription. fromJson scans keys, skips unknown ones, and rejects both a null and
 * an absent subscription. toJson writes exactly one subscription field and refuses a null body.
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

class PutRemoteNotificationSettingRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<PutRemoteNotificationSettingRequestBody>() {
    /**
     * selectName returns 0 for "subscription" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscription")
    private val subscriptionAdapter: JsonAdapter<Subscription> =
        moshi.adapter(Subscription::class.java, AnnotationSetHolder.noAnnotations, "subscription")
    override fun fromJson(reader: JsonReader): PutRemoteNotificationSettingRequestBody {
        reader.beginObject()
        var subscription: Subscription? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once instead of at the final check, so
                // {"subscription":null} throws the unexpected-null error.
                0 -> subscription = subscriptionAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull(
                    "subscription", "subscription", reader
                )

                -1 -> {
                    // Both the name and its value must be skipped so the reader stays positioned
                    // on the next key, and extra fields such as "x":1 are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Subscription is still null here only when the key never appeared, so {} throws the
        // missing-property error.
        return PutRemoteNotificationSettingRequestBody(
            subscription = subscription ?: throw ConstructorDefaultMarker.missingProperty("subscription", "subscription", reader)
        )
    }

    override fun toJson(writer: JsonOutputWriter, value_: PutRemoteNotificationSettingRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscription")
        subscriptionAdapter.toJson(writer, value_.subscription)
        writer.endObject()
    }

    override fun toString(): String = CacheWriteAction.buildWithCapacity(61,
    "GeneratedJsonAdapter(PutRemoteNotificationSettingRequestBody)"
    )
}

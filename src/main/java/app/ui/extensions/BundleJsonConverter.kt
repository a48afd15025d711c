/*
 * Converts a Bundle into a Gson JsonObject one key at a time. It recurses into nested Bundles and
 * into arrays of Bundles, and turns any other value into a string primitive. A key whose
 * conversion throws is logged, reported to Crashlytics and left out of the result.
 */
package app.ui.extensions

import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import timber.log.Timber

fun Bundle.toJsonObject(): JsonObject {
    val resultJson = JsonObject()
    val keys = keySet().toList()
    keys.forEach { key ->
        try {
            when (val value = get(key)) {
                is Array<*> -> resultJson.add(
                    key,
                    JsonArray().apply {
                        value.forEach { item ->
                            val itemJson = (item as Bundle).toJsonObject()
                            add(itemJson)
                        }
                    }
                )
                is Bundle -> resultJson.add(key, value.toJsonObject())
                else -> resultJson.add(key, JsonPrimitive("$value"))
            }
        } catch (e: Throwable) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
    return resultJson
}

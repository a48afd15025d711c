/*
 * Stand-in for the Galvenor push and in-app messaging SDK's facade: its service (push delivery, in-app campaigns,
 * event collection) is not rebuilt. Operations, push tokens and push receipts/clicks are recorded in [sent]
 * instead of being sent; no in-app campaign is ever fetched, so the registered callback is only kept.
 */
package cloud.galvenor.mobile_sdk

import android.content.Context
import android.content.Intent
import app.gateway.response.AppPreferences
import app.gateway.response.StorageInitializer
import app.safety.SafeRunner
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.inapp.presentation.InAppCallback

object Galvenor {
    /** Intent extras that NotificationWorker puts on the intent a push opens. */
    const val EXTRA_PUSH_UNIQUE_KEY = "galvenor_push_unique_key"
    const val EXTRA_PUSH_URL = "galvenor_push_url"

    /** The SDK's SharedPreferences file. */
    const val PREFERENCES_NAME = "galvenor_preferences"

    /** What would have gone to the service, oldest first: operation name to its body. */
    val sent: MutableList<Pair<String, Any?>> = mutableListOf()

    /** The push providers whose tokens the SDK registers. */
    val pushServices: List<GalvenorFirebase> = listOf(GalvenorFirebase)

    var inAppCallback: InAppCallback? = null
        private set

    /**
     * The SDK's start, from the application's onCreate: its preferences (AppPreferences) and its event queue's
     * database (StorageInitializer kind 0, built once). A failure is logged and leaves the SDK's reads at their
     * defaults.
     */
    fun init(context: Context) {
        val appContext = context.applicationContext
        AppPreferences.preferences = appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        SafeRunner.run(StorageInitializer(appContext, 0))
    }

    fun registerInAppCallback(callback: InAppCallback) {
        inAppCallback = callback
    }

    /** True when intent was opened from a Galvenor push; the click is then reported. */
    fun onPushClicked(context: Context, intent: Intent): Boolean {
        val uniqueKey = intent.getStringExtra(EXTRA_PUSH_UNIQUE_KEY) ?: return false
        record("PushClicked", uniqueKey)
        return true
    }

    fun getUrlFromPushIntent(intent: Intent): String? = intent.getStringExtra(EXTRA_PUSH_URL)

    fun executeAsyncOperation(context: Context, operationSystemName: String, operationBody: Any?) {
        record(operationSystemName, operationBody)
    }

    internal fun record(operation: String, body: Any?) {
        synchronized(sent) { sent.add(operation to body) }
    }
}

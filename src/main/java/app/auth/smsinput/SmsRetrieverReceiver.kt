/*
 * Listens for the SMS Retriever broadcast. On a successful status that carries a consent intent,
 * it starts that intent from the fragment held in fragmentRef. It passes the fragment's
 * smsConsentRequestCode, so the result comes back to that fragment. Before any intent is handled,
 * it performs a one-time lookup of the Hilt application component, guarded by double-checked
 * locking.
 */
package app.auth.smsinput

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.internal.Contexts
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import dagger.hilt.internal.GeneratedComponentManager
import smsconsent.FragmentHolder
import ru.galtano.mobile.ui.featureScreens.auth.smsInput.AuthSmsInputFragment

class SmsRetrieverReceiver : BroadcastReceiver() {

    /**
     * Set from outside the receiver. While it is null, consent intents are dropped, and the held
     * fragment must be an AuthSmsInputFragment.
     */
    var fragmentRef: FragmentHolder? = null

    /**
     * Volatile so that the unlocked fast-path check sees a write made under the lock by another
     * thread.
     */
    @Volatile
    private var injected = false
    private val lock = Any()

    override fun onReceive(context: Context, intent: Intent?) {
        injectOnce(context.applicationContext)
        when (intent?.action) {
            SmsRetriever.SMS_RETRIEVED_ACTION -> {
                val extras = intent.extras
                // If extras or the status is missing, this non-null cast throws instead of
                // skipping the broadcast.
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                // Only SUCCESS is acted on; any other status code is ignored.
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val consentIntent =
                            extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        if (consentIntent != null) {
                            fragmentRef?.run {
                                val authFragment = fragment as AuthSmsInputFragment
                                authFragment.startActivityForResult(
                                    consentIntent,
                                    authFragment.smsConsentRequestCode
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun injectOnce(appContext: Context) {
        if (injected) return
        synchronized(lock) {
            // Checked again under the lock, so two threads arriving together run the lookup only
            // once.
            if (injected) return
            val app = Contexts.getApplication(appContext)

            // Throws when the application is not a Hilt component manager, so every broadcast
            // fails until that holds.
            val hiltApp = app as? GeneratedComponentManager<*>
                ?: throw IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: ${app.javaClass}")

            // Resolve the receiver's Hilt entry point from the application component
            hiltApp.generatedComponent() as BroadcastReceiverEntryPoint

            // Set only after the lookup succeeds; if the lookup throws, it is tried again on the
            // next broadcast.
            injected = true
        }
    }
}

/*
 * Runs a web sign-in screen in a portrait-locked activity. onCreate and onStart each run an
 * SMS-related registrar callback, but only when Google Play services report available, and any
 * failure is swallowed. onDestroy sets AuthHolder.isReady and unregisters the shared receiver held
 * by AuthHolder. The activity needs a string extra keyed "SIDWebAuthActivity" and closes without
 * content if it is missing.
 */
package sid.sdk.ui.screens.view.webview

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import org.koin.generated.DefaultKy.AnalyticsStorages
import org.koin.generated.DefaultKy.AuthHolder
import org.koin.generated.DefaultKy.SmsPermissionRegistrar
import org.koin.generated.DefaultKy.SmsReceiverFactory
import org.koin.generated.DefaultKy.SmsReceiverRegistrar
import org.koin.generated.DefaultKy.WebAuthScreenContent
import org.koin.generated.DefaultKy.applyEdgeToEdge
import org.koin.generated.DefaultKy.inject

class SIDWebAuthActivity : AppCompatActivity() {

    /**
     * Filled from the launching intent in onCreate; it stays empty only when onCreate finished
     * early.
     */
    var extraValue: String = ""

    val viewModel: AnalyticsStorages by inject()

    private val smsReceiver: Any by lazy(LazyThreadSafetyMode.SYNCHRONIZED, SmsReceiverFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        // The block only runs when the availability check reports success (0).
        runCatching {
            val onPlayServicesAvailable = SmsPermissionRegistrar(this)
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
                onPlayServicesAvailable.invoke()
            }
        }

        // A missing extra finishes the activity, logs an error and returns before setContent, so
        // the screen is never composed without this value.
        extraValue = intent.getStringExtra("SIDWebAuthActivity") ?: run {
            finish()

            Log.e("SIDWebAuthActivity", "Используйте SIDWebAuthActivity.newInstance() для открытия Activity.")

            return
        }

        setContent {
            WebAuthScreenContent(this@SIDWebAuthActivity)()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // runCatching keeps teardown from throwing, for example when the receiver was never
        // registered or is not a BroadcastReceiver; isReady is set first, so it is updated even if
        // unregistering fails.
        runCatching {
            AuthHolder.isReady = true
            LocalBroadcastManager
                .getInstance(this@SIDWebAuthActivity)
                .unregisterReceiver(AuthHolder.smsReceiver.value as android.content.BroadcastReceiver)
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, again only when the availability check returns 0; any exception
        // from building or invoking the registrar is swallowed.
        runCatching {
            val onPlayServicesAvailable = SmsReceiverRegistrar(this)
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
                onPlayServicesAvailable.invoke()
            }
        }
    }

    companion object {
        /** The screen's lambdas reach the activity's analytics storages through these. */
        fun getViewModel(activity: SIDWebAuthActivity): AnalyticsStorages = activity.viewModel

        fun accessViewModel(activity: SIDWebAuthActivity): AnalyticsStorages = activity.viewModel
    }
}

package org.koin.generated.DefaultKy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Registers the shared SMS receiver ([AuthHolder.smsReceiver]) for retrieved-SMS broadcasts; the
 * screens unregister it again when they stop.
 */
class SmsReceiverRegistrar(private val context: Context) : () -> Unit {
    override fun invoke() {
        LocalBroadcastManager.getInstance(context).registerReceiver(
            AuthHolder.smsReceiver.value as BroadcastReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        )
    }
}

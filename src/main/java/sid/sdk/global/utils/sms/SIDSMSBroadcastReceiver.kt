package sid.sdk.global.utils.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.koin.generated.DefaultKy.AuthHolder

/**
 * SMS User Consent receiver: when the SMS retriever reports a message, the consent intent is started
 * through [AuthHolder.launcher]; its result goes to [AuthHolder.resultHandler], which reads the code.
 */
class SIDSMSBroadcastReceiver(
    private val holderProvider: () -> Any
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        val consentIntent: Intent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT) ?: return
        holderProvider()
        AuthHolder.launcher?.launch(consentIntent)
    }
}

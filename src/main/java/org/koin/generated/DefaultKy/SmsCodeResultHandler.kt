package org.koin.generated.DefaultKy

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.phone.SmsRetriever
import kotlin.text.Regex

object SmsCodeResultHandler : (ActivityResult?) -> Unit, ActivityResultCallback<ActivityResult> {
    /** The SMS consent screen's result, as registerForActivityResult delivers it. */
    override fun onActivityResult(result: ActivityResult) = invoke(result)

    override fun invoke(result: ActivityResult?) {
        // A null at any step gives an empty code, and blank codes never reach AuthHolder.
        val message = result?.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
        // first run of digits in the message is taken as the code
        val code = if (message == null) {
            ""
        } else {
            Regex("\\d+").find(message)?.groupValues?.first().orEmpty()
        }
        if (!code.isBlank()) {
            AuthHolder.onCodeReceived(code)
        }
    }
}

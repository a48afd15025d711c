/*
 * On each call, registers an activity-result launcher that forwards to AuthHolder.resultHandler
 * and keeps it in AuthHolder.launcher. It then starts SMS user consent for a sender decoded from a
 * Base64 string resource.
 */
package org.koin.generated.DefaultKy

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.auth.api.phone.SmsRetriever
import sid.sdk.auth.R

class SmsPermissionRegistrar(
    private val activity: ComponentActivity
) : () -> Unit {
    override fun invoke() {
        // Registers the result launcher, then starts the SMS flow for the configured sender
        AuthHolder.launcher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AuthHolder.resultHandler::invoke
        )

        SmsRetriever
            .getClient(activity)
            .startSmsUserConsent(
                EncodingUtils.decodeBase64Safe(
                    activity.getString(R.string.sms_sender)
                )
            )
    }
}

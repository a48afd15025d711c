package org.koin.generated.DefaultKy

import androidx.activity.ComponentActivity
import media.picker.j_2
import sid.sdk.auth.R

class SmsPermissionRegistrar(
    private val activity: ComponentActivity
) : () -> Unit {
    override fun invoke() {
        // Registers the result launcher, then starts the SMS flow for the configured sender
        AuthHolder.launcher = activity.registerForActivityResult(
            j_2(),
            AuthHolder.resultHandler::invoke
        )

        O7
            .b(
                activity,
                activity,
                i7.a_2.k,
                o7.a_2.d_2.g0,
                o7.d_2.a_2.c
            )
            .d(
                EncodingUtils.decodeBase64Safe(
                    activity.getString(R.string.sms_sender)
                )
            )
    }
}

/*
 * Creates a new SIDSMSBroadcastReceiver with DefaultValueProvider on every call and returns it
 * typed as Any.
 */
package org.koin.generated.DefaultKy

import sid.sdk.global.utils.sms.SIDSMSBroadcastReceiver

internal object SmsReceiverFactory : () -> Any {
    operator override fun invoke(): Any {
        return SIDSMSBroadcastReceiver(DefaultValueProvider)
    }
}

package org.koin.generated.DefaultKy

/** The SMS code callback AuthHolder starts with: a code that arrives before a screen sets one is dropped. */
object SmsCallbackHolder {
    @JvmField
    val callback: (String) -> Unit = {}
}

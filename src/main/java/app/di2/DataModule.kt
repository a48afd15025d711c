package app.di2

import cloud.galvenor.mobile_sdk.inapp.data.validators.SdkVersionValidator

/** The in-app data part of the SDK's DI: what it builds once, on first use. */
class DataModule {
    val sdkVersionValidator: Lazy<SdkVersionValidator> = lazy { SdkVersionValidator() }
}

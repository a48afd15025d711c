package app.di2

import cloud.galvenor.mobile_sdk.inapp.data.validators.ModalElementValidator

/** The in-app validators the SDK builds once, on first use; StorageInitializer's kind 3 reads the modal element one. */
class ValidatorModule {
    val modalElementValidatorLazy: Lazy<ModalElementValidator> = lazy { ModalElementValidator() }
}

package cloud.galvenor.mobile_sdk.inapp.data.validators

/**
 * The check of the SDK-version range a config part asks for (built once, in DataModule). The config model here
 * (InAppConfig) carries no version ranges, so there is nothing for it to check yet: it is only built.
 */
class SdkVersionValidator

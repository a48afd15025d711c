// Stand-in for the Galvenor push and in-app messaging SDK's ABTestValidator: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.inapp.data.validators

/**
 * The check of the config's A/B tests; their SDK-version ranges go through [sdkVersionValidator]. The config model
 * here (InAppConfig) carries no A/B tests, so it is only built (TimerCancelOrValidatorFactory builds it).
 */
class ABTestValidator(val sdkVersionValidator: SdkVersionValidator)

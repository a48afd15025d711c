// Stand-in for the Galvenor push and in-app messaging SDK's SdkVersionValidator: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.inapp.data.validators

/**
 * The check of the SDK-version range a config part asks for (built once, in DataModule). The config model here
 * (InAppConfig) carries no version ranges, so there is nothing for it to check yet: it is only built.
 */
class SdkVersionValidator

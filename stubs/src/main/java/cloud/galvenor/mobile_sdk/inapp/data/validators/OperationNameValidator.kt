// Stand-in for the Galvenor push and in-app messaging SDK's OperationNameValidator: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.inapp.data.validators

/**
 * The check of the operation names the SDK's config names (built once, for the config repository). The config model
 * here (InAppConfig) carries no operations, so there is nothing for it to check yet: it is only built.
 */
class OperationNameValidator
